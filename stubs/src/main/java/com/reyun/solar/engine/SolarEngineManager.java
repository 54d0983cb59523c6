// Stand-in for the SolarEngine SDK's entry point (outside code no registry serves): pre-init and the A/B shunt report.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.utils.SolarEngineLogger;

public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app context and app key that the SDK's modules read from SolarEngine. */
    public void preInit(Context context, String appKey) {
        SolarEngine.getInstance().init(context.getApplicationContext(), appKey);
    }

    /** The SDK reports this event to its analytics service; the stand-in writes it to the SDK log. */
    public void trackABtestShunt(String groupId, String entityId, int status) {
        SolarEngineLogger.debug("SolarEngineManager", "_ab_test_shunt group_id=" + groupId + " entity_id=" + entityId + " status=" + status);
    }
}
