/*
 * Handles GDT express-ad callbacks for NativeAdLoader. Load results clear its loading flag and
 * reach its mediation loader. Each delivered view is kept in the shared NativeAdLoader cache keyed
 * by the view, where exposure, click and close events look it up.
 */
package mediation.tasks;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** The express load listener of NativeAdLoader: each delivered view goes to the loader as an ExpressAdController. */
public final class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeAdLoader owner;

    public ExpressAdListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onNoAD(AdError adError) {
        owner.loading = false;
        // Failure reporting goes through NativeAdListener, on a new NativeLoadContext that has no
        // event callback.
        new NativeAdListener(new NativeLoadContext(owner.loader, null)).onNoAD(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        owner.loading = false;
        if (list == null || list.isEmpty()) {
            owner.loader.notifyAdFailed(80001, "load list is empty");
            return;
        }
        for (NativeExpressADView view : list) {
            // The controller starts with no callback, so its show and click notices send nothing
            // until one is set.
            ExpressAdController ad = new ExpressAdController(view, null);
            NativeAdLoader.cache.put(view, ad);
            owner.loader.notifyAdSuccess(ad, null);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        ExpressAdController ad = (ExpressAdController) NativeAdLoader.cache.get(view);
        if (ad != null) {
            ad.notifyOnShowAd();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        ExpressAdController ad = (ExpressAdController) NativeAdLoader.cache.get(view);
        if (ad != null) {
            ad.notifyOnClickAd();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // Removing the view before destroying it means later exposure or click events for it find
        // nothing and report nothing.
        NativeAdLoader.cache.remove(view);
        if (view != null) {
            view.destroy();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }
}
