package mediation.tasks;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.function.Function;

/**
 * One self-rendered native load: the loader that is told the result, the slot settings, and the
 * event callback handed to each delivered ad.
 */
public final class NativeLoadContext {
    public final MediationAdLoaderBaseFunction notifier;
    public final Function<SparseArray<Object>, Object> listener;
    public MediationAdSlotValueSet config;

    public NativeLoadContext(MediationAdLoaderBaseFunction notifier, Function<SparseArray<Object>, Object> listener) {
        this.notifier = notifier;
        this.listener = listener;
    }

    public void load(MediationAdSlotValueSet config, Context context) {
        // Stored before loading so the listener can read this slot's settings.
        this.config = config;
        // Asks for as many ads as the slot's count, with a new NativeUnifiedAD per load.
        new NativeUnifiedAD(context, config.getADNId(), new NativeAdListener(this)).loadData(config.getAdCount());
    }
}
