package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** Stand-in for the GroMore GDT adapter's native (draw) ad loader. */
public class GdtDrawLoader extends MediationAdLoaderBaseFunction {
}
