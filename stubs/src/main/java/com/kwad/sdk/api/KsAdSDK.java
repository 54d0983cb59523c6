package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK entry: hands out its load manager. */
public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
