// Stand-in for the SolarEngine SDK core: holds what pre-init was given.
package com.reyun.solar.engine.core;

import android.content.Context;

import com.reyun.solar.engine.config.RemoteConfig;

public final class SolarEngine {
    private static final SolarEngine INSTANCE = new SolarEngine();
    private Context context;
    private String appKey;

    private SolarEngine() {
    }

    public static SolarEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The remote-config options of the SDK's full init; pre-init gives none. */
    public RemoteConfig getRemoteConfigWithInit() {
        return null;
    }

    public String getProcessName() {
        return context.getApplicationInfo().processName != null ? context.getApplicationInfo().processName : context.getPackageName();
    }
}
