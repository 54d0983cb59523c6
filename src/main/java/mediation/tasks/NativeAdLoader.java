/*
 * Starts a native ad request through the ad SDK for one slot configuration. Express slots build a
 * NativeExpressAD sized from the configured width and share one listener held by this object.
 * Other slots build a NativeUnifiedAD with a new listener for each request. In both paths only
 * positive video duration limits are applied, and the slot's ad count sets how many ads are
 * requested.
 */
package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.HashMap;

public final class NativeAdLoader {

    public static final HashMap cache = new HashMap<>();
    public final GdtDrawLoader loader;
    public boolean loading;
    /**
     * One listener instance serves every express load made by this loader.
     */
    public final ExpressAdListener listener = new ExpressAdListener(this);

    public NativeAdLoader(GdtDrawLoader loader) {
        this.loader = loader;
    }

    /**
     * A configured express width of 320.7 gives ADSize(320, AUTO_HEIGHT); a width of 0 or less
     * keeps the full width; the height always adapts.
     */
    public static ADSize buildAdSize(MediationAdSlotValueSet config) {
        final ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (config.getExpressWidth() > 0f) {
            // A configured express width replaces the full width; the height always adapts
            return new ADSize((int) config.getExpressWidth(), ADSize.AUTO_HEIGHT);
        }
        return size;
    }

    public final void load(Context context, MediationAdSlotValueSet config) {
        if (config.isExpress()) {
            NativeExpressAD expressAD;
            // The application context is used so the request does not hold an activity.
            context = context.getApplicationContext();
            MediationAdLoaderBaseFunction loader = this.loader;
            ADSize adSize = buildAdSize(config);
            ExpressAdListener listener = this.listener;
            // Under server bidding the ad markup from the loader is passed to the SDK.
            if (loader.isServerBidding()) {
                expressAD = new NativeExpressAD(context, adSize, config.getADNId(), listener, loader.getAdm());
            } else {
                expressAD = new NativeExpressAD(context, adSize, config.getADNId(), listener);
            }

            int maxVideoDuration = config.getGdtMaxVideoDuration();
            int minVideoDuration = config.getGdtMinVideoDuration();
            // A value of 0 or less leaves that limit unset; for example min 5 with max 0 sets only
            // the minimum.
            if (minVideoDuration > 0) {
                expressAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                expressAD.setMaxVideoDuration(maxVideoDuration);
            }
            // Uses a default VideoOption when the slot does not hold one of that type.
            VideoOption gdtVideoOption = (VideoOption) ((config.getGdtVideoOption() instanceof VideoOption) ? config.getGdtVideoOption() : new VideoOption.Builder().build());
            expressAD.setVideoOption(gdtVideoOption);
            expressAD.loadAD(config.getAdCount());
        } else {
            Context applicationContext = context.getApplicationContext();
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(applicationContext, config.getADNId(),
                    new UnifiedAdListener(applicationContext, this, config));
            int maxVideoDuration = config.getGdtMaxVideoDuration();
            int minVideoDuration = config.getGdtMinVideoDuration();
            if (minVideoDuration > 0) {
                nativeUnifiedAD.setMinVideoDuration(minVideoDuration);
            }
            if (maxVideoDuration > 0) {
                nativeUnifiedAD.setMaxVideoDuration(maxVideoDuration);
            }
            nativeUnifiedAD.loadData(config.getAdCount());
        }
    }
}
