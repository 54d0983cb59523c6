package callback;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.oututils.DebugPrint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广告展示 eCPM 上报结果
 */
public class SelfLogCallback implements Callback<DataResponse> {

    private final String event;
    private final String cusType;

    public SelfLogCallback(String event, String cusType) {
        this.event = event;
        this.cusType = cusType;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DebugPrint.d("selfLog", event + "#" + cusType + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        DebugPrint.d("selfLog", event + "#" + cusType + " failed: " + t.getMessage());
    }
}
