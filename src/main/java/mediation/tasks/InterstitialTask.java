/*
 * Runs one action on a LiteAdHolder's interstitial ad. opType 0 destroys the ad and clears the
 * holder's field, and any other opType sends a win notification carrying the holder's cpm narrowed
 * to int.
 */
package mediation.tasks;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialTask implements Runnable {
    public final int opType;
    public final LiteAdHolder owner;

    public InterstitialTask(LiteAdHolder liteAdHolder, int opType) {
        this.opType = opType;
        this.owner = liteAdHolder;
    }

    @Override
    public final void run() {
        switch (opType) {
            case 0:
                UnifiedInterstitialAD unifiedInterstitialAD = owner.interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.destroy();
                    // After the field is cleared, a second destroy finds null and does nothing,
                    // and LiteAdStatusCallable's opType 0 then returns 4 for this holder.
                    owner.interstitialAd = null;
                    return;
                }
                return;
            default:
                int cpm = (int) owner.getCpm();
                owner.interstitialAd.sendWinNotification(cpm);
                return;
        }
    }
}
