/*
 * Checks that each Ks loader hands its kind of ad to a shared KsNativeLoader adapter, in the order
 * the loads run. It also checks that interstitial, full-screen video, splash and reward ads show
 * in the activity or container they are given, and that malformed slot ids are reported as load
 * failures. AdTaskRunnable and AdapterTask take a number that picks the load, and
 * CallbackDispatcher takes one that picks the show.
 */
package mediation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.nativeexpress.KsAdLoader;
import ad.nativeexpress.KsDrawLoader;
import ad.nativeexpress.KsFullscreenLoader;
import ad.nativeexpress.KsInterstitialLoader;
import ad.nativeexpress.KsNativeAdLoader;
import ad.nativeexpress.KsSplashLoader;
import kuaishou.KsRewardAdLoader;
import ksad.KsNativeAdapter;

@RunWith(RobolectricTestRunner.class)
public class KsLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only adnId is set; a numeric id such as "1001" loads, while "draw" and "-3" fail in the last
     * test.
     */
    private static MediationAdSlotValueSet slot(String id) {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = id;
        return slot;
    }

    @Test
    public void eachLoaderDeliversItsKindOfAdToTheAdapter() {
        KsNativeLoader adapter = new KsNativeLoader();
        MediationAdSlotValueSet slot = slot("1001");
        KsInterstitialLoader interstitial = new KsInterstitialLoader(adapter);
        KsSplashLoader splash = new KsSplashLoader(adapter);
        KsFullscreenLoader video = new KsFullscreenLoader(adapter);
        // Loads 6 to 11 run in this order and AdapterTask runs last, so each ad's index in
        // loadedAds follows this sequence, with the AdapterTask's ad at index 6.
        new AdTaskRunnable(new KsAdLoader(adapter), context, slot, 6).run();
        new AdTaskRunnable(video, context, slot, 7).run();
        new AdTaskRunnable(splash, context, slot, 8).run();
        new AdTaskRunnable(new KsDrawLoader(adapter), context, slot, 9).run();
        new AdTaskRunnable(new KsNativeAdLoader(adapter), context, slot, 10).run();
        new AdTaskRunnable(interstitial, context, slot, 11).run();
        new AdapterTask(new KsNativeAdapter(), context, slot, adapter, 7).run();

        // Seven loads give seven ads, so each load here adds exactly one.
        assertEquals(7, adapter.loadedAds.size());
        assertTrue(adapter.loadedAds.get(0) instanceof KsFeedAd);
        assertTrue(adapter.loadedAds.get(1) instanceof KsFullScreenVideoAd);
        // The splash and interstitial delivered are the same objects their loaders keep, so the
        // later show acts on the ad the adapter received.
        assertSame(splash.splashAd, adapter.loadedAds.get(2));
        assertTrue(adapter.loadedAds.get(3) instanceof KsDrawAd);
        assertTrue(adapter.loadedAds.get(4) instanceof KsNativeAd);
        assertSame(interstitial.interstitialAd, adapter.loadedAds.get(5));
        assertTrue(adapter.loadedAds.get(6) instanceof KsNativeAd);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Muting the loader must turn video sound off in the options the interstitial is shown
        // with.
        interstitial.muted = true;
        new CallbackDispatcher(19, interstitial, activity).run();
        assertSame(activity, interstitial.interstitialAd.shownIn);
        assertFalse(interstitial.interstitialAd.shownWith.videoSoundEnable);
        new CallbackDispatcher(18, video, activity).run();
        assertSame(activity, video.videoAd.shownIn);

        FrameLayout container = new FrameLayout(activity);
        // Step 21 shows the splash inside the container: exactly one child is added and the splash
        // is shown once.
        new CallbackDispatcher(21, splash, container).run();
        assertEquals(1, container.getChildCount());
        assertEquals(1, splash.shows);
    }

    @Test
    public void rewardLoaderDeliversTheRequestedAdsAndShowsOne() {
        KsNativeLoader adapter = new KsNativeLoader();
        MediationAdSlotValueSet slot = slot("1002");
        // With adCount 2 the loader delivers two ads, and the first one is the ad the loader keeps
        // and later shows.
        slot.adCount = 2;
        KsRewardAdLoader loader = new KsRewardAdLoader(adapter);
        loader.load(slot);
        assertEquals(2, adapter.loadedAds.size());
        assertSame(loader.rewardVideoAd, adapter.loadedAds.get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CallbackDispatcher(20, loader, activity).run();
        assertSame(activity, loader.rewardVideoAd.shownIn);
    }

    @Test
    public void badSlotIdsAreReportedAsLoadFailures() {
        KsNativeLoader adapter = new KsNativeLoader();
        // A non-numeric id and a negative id both fail with code 40003; failCode is reset between
        // the two so the second check covers only the second load, and neither load adds an ad.
        new AdTaskRunnable(new KsDrawLoader(adapter), context, slot("draw"), 9).run();
        assertEquals(40003, adapter.failCode);
        adapter.failCode = 0;
        new AdTaskRunnable(new KsInterstitialLoader(adapter), context, slot("-3"), 11).run();
        assertEquals(40003, adapter.failCode);
        assertTrue(adapter.loadedAds.isEmpty());
    }
}
