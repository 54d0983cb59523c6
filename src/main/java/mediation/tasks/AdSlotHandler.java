package mediation.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** The GDT banner loader: each load makes a banner whose SDK events go through DialogCallback type 2. */
public final class AdSlotHandler {
    public final MediationAdLoaderBaseFunction adapter;
    public BannerAdHolder banner;

    public AdSlotHandler(MediationAdLoaderBaseFunction adapter) {
        this.adapter = adapter;
    }

    public void load(Context context, MediationAdSlotValueSet config) {
        // Each load replaces the previous holder; the old banner is not destroyed here.
        banner = new BannerAdHolder(this);
        // The view is set before loadAD so callbacks going through the holder find it.
        banner.bannerView = new UnifiedBannerView(context, config.getADNId(), new DialogCallback(2, banner));
        banner.bannerView.loadAD();
    }
}
