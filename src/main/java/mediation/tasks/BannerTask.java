/*
 * Runs one action on a BannerAdHolder's view. opType 0 destroys the view when one is present, and
 * any other opType sends a win notification with the holder's cpm.
 */
package mediation.tasks;

import com.qq.e.ads.banner2.UnifiedBannerView;

public final class BannerTask implements Runnable {
    public final int opType;
    public final BannerAdHolder owner;

    public BannerTask(BannerAdHolder bannerAdHolder, int opType) {
        this.opType = opType;
        this.owner = bannerAdHolder;
    }

    @Override
    public final void run() {
        switch (opType) {
            case 0:
                UnifiedBannerView unifiedBannerView = owner.bannerView;
                // A missing view makes the destroy branch do nothing.
                if (unifiedBannerView != null) {
                    unifiedBannerView.destroy();
                    return;
                }
                return;
            default:
                // The cpm is narrowed to an int before it is sent.
                int cpm = (int) owner.getCpm();
                owner.bannerView.sendWinNotification(cpm);
                return;
        }
    }
}
