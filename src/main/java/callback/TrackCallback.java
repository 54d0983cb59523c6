package callback;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打点上报结果，type 为 FkManager.BC 时是不带参数的打点
 */
public class TrackCallback implements Callback<DataResponse> {

    private final String eventName;
    private final int type;

    public TrackCallback(String eventName, int type) {
        this.eventName = eventName;
        this.type = type;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DebugPrint.d("trackSelfEvent", eventName + (type == FkManager.BC ? "" : "(param)") + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        DebugPrint.d("trackSelfEvent", eventName + " failed: " + t.getMessage());
    }
}
