/*
 * Receives native-ad load results and passes them to the owning NativeLoadContext's notifier. A
 * usable list yields one success wrapping the first non-null entry in a GdtNativeAd, built with
 * the context's config and listener. A null or empty list, or a no-ad callback, yields a failure
 * with a code and message.
 */
package mediation.tasks;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class NativeAdListener implements NativeADUnifiedListener {
    public final NativeLoadContext owner;

    public NativeAdListener(NativeLoadContext nativeLoadContext) {
        this.owner = nativeLoadContext;
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        NativeLoadContext nativeLoadContext = this.owner;
        // The null and empty-list cases share failure code 80001 with the null-error case below.
        if (list == null || list.size() <= 0) {
            nativeLoadContext.notifier.notifyAdFailed(80001, "load list is empty");
            return;
        }
        // The loop returns at the first non-null entry, so later entries are dropped. A list
        // holding only nulls reports neither success nor failure.
        for (NativeUnifiedADData nativeUnifiedADData : list) {
            if (nativeUnifiedADData != null) {
                nativeLoadContext.notifier.notifyAdSuccess(new GdtNativeAd(nativeLoadContext, nativeUnifiedADData, nativeLoadContext.config, nativeLoadContext.listener), nativeLoadContext.listener);
                return;
            }
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        NativeLoadContext nativeLoadContext = this.owner;
        // When an error object is present, its own code and message are passed through.
        if (adError != null) {
            nativeLoadContext.notifier.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            nativeLoadContext.notifier.notifyAdFailed(80001, "error is null");
        }
    }
}
