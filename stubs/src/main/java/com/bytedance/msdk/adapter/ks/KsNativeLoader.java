package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** Stand-in for the GroMore Kuaishou adapter's ad loader; results go to the shared loader base. */
public class KsNativeLoader extends MediationAdLoaderBaseFunction {
}
