package callback;

import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.ThreadUtils;

import config.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a backend answer to a ResponseCallback on the main thread: code 0 is success, anything
 * else an error. type: 0 push param, 1 risk config, 2 adjust query (for the log).
 */
public class AdjustCallback implements Callback<DataResponse> {

    private static final String[] NAMES = {"getSdkPushParam", "getRiskConfig", "getAdjustResult"};

    private final ResponseCallback callback;
    private final int type;

    public AdjustCallback(ResponseCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        final DataResponse body = response.body();
        if (body != null && body.code == 0) {
            ThreadUtils.runOnUiThread(() -> callback.onSuccess(body));
        } else {
            deliverError(body != null ? body.msg : "http " + response.code());
        }
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        deliverError(String.valueOf(t.getMessage()));
    }

    private void deliverError(final String msg) {
        DebugPrint.d("AdjustProcess", NAMES[type] + " 失败：" + msg);
        ThreadUtils.runOnUiThread(() -> callback.onError(msg));
    }
}
