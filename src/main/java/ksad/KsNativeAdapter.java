package ksad;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import ad.nativeexpress.KsNativeAdLoader;

/** Loads Kuaishou self-rendered ads for the mediation SDK's native loader. */
public final class KsNativeAdapter {
    public void loadAd(Context context, MediationAdSlotValueSet config, KsNativeLoader loader) {
        // A fresh loader per call; the context goes unused and results go to the given loader.
        new KsNativeAdLoader(loader).load(config);
    }
}
