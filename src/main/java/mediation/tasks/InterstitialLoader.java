package mediation.tasks;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** Loads a GDT interstitial. */
public final class InterstitialLoader {
    public UnifiedInterstitialAD ad;

    public void load(Context context) {
        ad = new UnifiedInterstitialAD();
        ad.loadAD();
    }
}
