package com.bytedance.msdk.adapter.gdt.base.proto;

/** Stand-in for the GroMore adapter API's wrapper of an adapter bridge. */
public class AdnAdapterBridgeWrapper extends AdnAdapterBaseFunction {
    private final Object bridge;

    public AdnAdapterBridgeWrapper(Object bridge) {
        this.bridge = bridge;
    }

    public Object getBridge() {
        return bridge;
    }
}
