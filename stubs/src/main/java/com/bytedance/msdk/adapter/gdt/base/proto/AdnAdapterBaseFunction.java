package com.bytedance.msdk.adapter.gdt.base.proto;

/** Stand-in for the GroMore adapter API's adapter base handed to an adapter plugin. */
public class AdnAdapterBaseFunction {
}
