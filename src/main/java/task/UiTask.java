/*
 * A Runnable keyed by type; any type other than 1 makes run a no-op.
 */
package task;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * 切回主线程执行的任务，type 1：开始归因流程
 */
public class UiTask implements Runnable {

    private final int type;

    public UiTask(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            FkManager.startAdjustFlow();
        }
    }
}
