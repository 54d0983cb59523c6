/*
 * Passes the outcome of a GDT self-rendered native load into the loader's shared native path. Each
 * callback first clears owner.loading. It then wraps owner.loader in a fresh NativeLoadContext
 * that carries this slot's config, and hands the ad list or the error to a new NativeAdListener.
 */
package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** The self-rendered load listener of NativeAdLoader: each delivered ad goes to the loader as a GdtNativeAd. */
public final class UnifiedAdListener implements NativeADUnifiedListener {
    public final Context context;
    public final NativeAdLoader owner;
    public final MediationAdSlotValueSet config;

    public UnifiedAdListener(Context context, NativeAdLoader owner, MediationAdSlotValueSet config) {
        this.context = context;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Cleared before delegating, so the flag is already false even if NativeAdListener throws.
        owner.loading = false;
        NativeLoadContext load = new NativeLoadContext(owner.loader, null);
        load.config = config;
        new NativeAdListener(load).onADLoaded(list);
    }

    @Override
    public void onNoAD(AdError adError) {
        owner.loading = false;
        // The no-ad path builds its context the same way, so both outcomes reach NativeAdListener
        // with the same loader and config.
        NativeLoadContext load = new NativeLoadContext(owner.loader, null);
        load.config = config;
        new NativeAdListener(load).onNoAD(adError);
    }
}
