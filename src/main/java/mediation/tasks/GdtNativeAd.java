package mediation.tasks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** A delivered self-rendered native ad with the load it came from; its SDK events go through DialogCallback type 0. */
public final class GdtNativeAd extends NativeAdController {
    public final NativeLoadContext owner;
    public final NativeUnifiedADData adData;
    public final MediationAdSlotValueSet config;
    /**
     * Built with this ad during construction, before owner, adData and config are set, so it must
     * not read them at once.
     */
    public final DialogCallback eventListener = new DialogCallback(0, this);

    public GdtNativeAd(NativeLoadContext owner, NativeUnifiedADData adData, MediationAdSlotValueSet config,
                       Function<SparseArray<Object>, Object> callback) {
        super(callback);
        this.owner = owner;
        this.adData = adData;
        this.config = config;
    }
}
