package mediation.tasks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

import ad.nativeexpress.AdErrorWrapper;

/**
 * The load callback a GDT loader gives its ad's wrapper: a loaded or received ad (60000, 60008)
 * goes to the adapter with its show-time listener (key 50005), a failure (60001) with its error
 * (key 50006); other events, such as a cached video (60003), are no load result.
 */
public final class AdLoadCallback implements Function<SparseArray<Object>, Object> {
    public final MediationAdLoaderBaseFunction adapter;
    public final Object ad;

    public AdLoadCallback(MediationAdLoaderBaseFunction adapter, Object ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        // Every event must carry a code under this key; a missing one throws on the comparison
        // below.
        Object code = event.get(-99999987);
        // Comparing with an int literal boxes it to Integer, so the code must be stored as an
        // Integer.
        if (code.equals(60001)) {
            // A failure event must carry its error under 50006, or reading its code throws.
            AdErrorWrapper error = (AdErrorWrapper) event.get(50006);
            adapter.notifyAdFailed(error.code, error.message);
        } else if (code.equals(60000) || code.equals(60008)) {
            adapter.notifyAdSuccess(ad, event.get(50005));
        }
        // Always returns null; the callback's result carries nothing.
        return null;
    }
}
