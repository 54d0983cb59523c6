package callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * 主线程 handler：执行延时的归因查询（what 为 FkManager.BC，arg1 为 1 时是启动流程）
 */
public class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FkManager.BC) {
            FkManager.executeQueryTask(msg.arg1 == 1);
        }
    }
}
