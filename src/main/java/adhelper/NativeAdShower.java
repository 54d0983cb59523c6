/*
 * Loads one normal feed ad for a container and renders express ads into containers. show checks
 * the activity, the container and the normal-ad switch, builds a one-ad slot and hands the answer
 * to an AdLoadCallback of type 2, which passes the first ad to render. render hooks the ad's
 * events: a successful render fills the container, the show reports the ad's price, and a render
 * failure reports a failed load.
 */
package adhelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;

import adload.RewardVideoLoadListener;

/**
 * Normal native (feed) ads: loads one into the container; render() puts any express ad into a
 * container and reports its show with the eCPM.
 */
public class NativeAdShower {

    public static void show(Activity activity, FrameLayout container, IShowListener listener) {
        if (activity == null || container == null || activity.isDestroyed() || !AdManager.isNormalAdOpen()) {
            return;
        }
        FkInfoConfig config = FkManager.getCurConfigForId();
        // The current config's native code id wins when it is present and non-empty; otherwise
        // StepProcessor supplies the id.
        String codeId = config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeId)
                ? config.adInfo.nativeCodeId : StepProcessor.getNativeId();
        // Asks for images as wide as the screen and 340 dp high.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(AdLibHelper.application.getResources().getDisplayMetrics().widthPixels, AdLibHelper.dp2px(AdLibHelper.application, 340.0F))
                .setAdCount(1).build();
        AdManager.get().createAdNative(activity).loadFeedAd(slot, new AdLoadCallback(activity, container, listener, 2));
    }

    public static void render(final FrameLayout container, final TTNativeExpressAd ad, final IShowListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                // The price comes from the ad's media extra info and is "0" when absent.
                listener.onAdShow(RewardVideoLoadListener.price(ad.getMediaExtraInfo()));
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onAdLoadEnd(false);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first leaves only this ad's view in the container.
                container.removeAllViews();
                container.addView(view);
            }
        });
        ad.render();
    }
}
