/*
 * Answers a query about a BannerAdHolder on whatever thread calls it. opType 0 returns 4 when the
 * banner view is null or not valid and 2 otherwise, and any other opType returns the holder's
 * extra info.
 */
package mediation.tasks;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerStatusCallable implements Callable {
    public final int opType;
    public final BannerAdHolder owner;

    public BannerStatusCallable(BannerAdHolder bannerAdHolder, int opType) {
        this.opType = opType;
        this.owner = bannerAdHolder;
    }

    @Override
    public final Object call() {
        switch (opType) {
            case 0:
                UnifiedBannerView unifiedBannerView = owner.bannerView;
                // The null test comes first, so isValid() is never called on a missing view.
                if (unifiedBannerView == null || !unifiedBannerView.isValid()) {
                    return Integer.valueOf(4);
                }
                return Integer.valueOf(2);
            default:
                return owner.getExtraInfo();
        }
    }
}
