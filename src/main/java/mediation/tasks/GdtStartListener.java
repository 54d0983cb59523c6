/*
 * Reports how long GDT SDK startup took: the start time given at construction and the
 * System.currentTimeMillis time at the callback go to the configuration with flag 1 on success and
 * 0 on failure.
 */
package mediation.tasks;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtStartListener implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration config;
    public final long startTime;

    public GdtStartListener(GdtAdapterConfiguration config, long startTime) {
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public final void onStartFailed(Exception exception) {
        long endTime = System.currentTimeMillis();
        // The exception is not passed on; the configuration receives only the failure flag and the
        // two times.
        config.notifyInitTime(0, startTime, endTime);
    }

    @Override
    public final void onStartSuccess() {
        long endTime = System.currentTimeMillis();
        config.notifyInitTime(1, startTime, endTime);
    }
}
