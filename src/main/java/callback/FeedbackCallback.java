package callback;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.oututils.DebugPrint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户反馈上报结果
 */
public class FeedbackCallback implements Callback<DataResponse> {

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DebugPrint.d("feedback", "-> " + response.code());
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        DebugPrint.d("feedback", "failed: " + t.getMessage());
    }
}
