package mediation.tasks;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** Loads a GDT full-screen video (an interstitial shown full screen). */
public final class FullScreenVideoLoader {
    public UnifiedInterstitialAD interstitialAD;

    public void load(Context context) {
        interstitialAD = new UnifiedInterstitialAD();
        interstitialAD.loadAD();
    }
}
