package ksad;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import ad.nativeexpress.KsNativeLoader2;

/** Loads Kuaishou self-rendered ads for the mediation SDK's native loader. */
public final class VectorizerNative {
    public void loadAd(Context context, MediationAdSlotValueSet config, KsNativeLoader loader) {
        new KsNativeLoader2(loader).load(config);
    }
}
