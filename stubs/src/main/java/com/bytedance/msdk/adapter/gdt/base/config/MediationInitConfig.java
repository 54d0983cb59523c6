package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

/** Stand-in for the GroMore adapter API's init settings; the init callback is set by the mediation SDK. */
public class MediationInitConfig {
    public Function<Object, Object> initCallback;

    public Function<Object, Object> getInitCallback() {
        return initCallback;
    }
}
