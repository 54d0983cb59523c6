/*
 * Answers a query about the same LiteAdHolder that InterstitialTask acts on. opType 0 returns 4
 * when its interstitial ad is null or not valid and 2 otherwise, and any other opType returns the
 * holder's extra info.
 */
package mediation.tasks;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class LiteAdStatusCallable implements Callable {
    public final int opType;
    public final LiteAdHolder owner;

    public LiteAdStatusCallable(LiteAdHolder liteAdHolder, int opType) {
        this.opType = opType;
        this.owner = liteAdHolder;
    }

    @Override
    public final Object call() {
        switch (opType) {
            case 0:
                // The ad is read through its LiteAbstractAD supertype, which is enough for the
                // isValid() check.
                LiteAbstractAD liteAd = owner.interstitialAd;
                if (liteAd == null || !liteAd.isValid()) {
                    return Integer.valueOf(4);
                }
                return Integer.valueOf(2);
            default:
                return owner.getExtraInfo();
        }
    }
}
