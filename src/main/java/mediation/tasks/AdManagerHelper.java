package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.comm.managers.GDTAdSdk;

/** Starts the GDT SDK for the mediation SDK and keeps its init settings. */
public class AdManagerHelper {
    public MediationInitConfig config;

    /**
     * Only stores the settings; the SDK is started by initSdk.
     */
    public void init(MediationInitConfig config) {
        this.config = config;
    }

    public void initSdk(Context context, GdtAdapterConfiguration configuration, MediationInitConfig initConfig) {
        // Replaces any settings stored by init; the context goes unused.
        config = initConfig;
        GDTAdSdk.start(new GdtStartListener(configuration, System.currentTimeMillis()));
    }
}
