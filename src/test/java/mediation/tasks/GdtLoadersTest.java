/*
 * Runs the mediation.tasks loaders for banner, interstitial, full-screen video, reward video and
 * splash ads against one GdtDrawLoader adapter. Each test first loads an ad for a slot id and
 * checks the adapter's loadedAds list. It then shows the ad in an activity or container and checks
 * the code in the last event recorded. The number given to AdTaskRunnable or CallbackDispatcher
 * picks the step: in these tests 3 and 4 load and show the interstitial, 0 and 1 the full-screen
 * video, 5 and 6 the reward video, and 7 shows the splash.
 */
package mediation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.nativeexpress.AdEventHolder;

@RunWith(RobolectricTestRunner.class)
public class GdtLoadersTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh adapter and an
     * empty event list.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final GdtDrawLoader adapter = new GdtDrawLoader();
    /**
     * Every event map delivered to the test, in order; lastCode reads the newest one.
     */
    private final List<SparseArray<Object>> events = new ArrayList<>();

    /**
     * A slot with only adnId set, which is all these loaders are given.
     */
    static MediationAdSlotValueSet slot(String id) {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = id;
        return slot;
    }

    /** As the mediation SDK does: takes the show events of the first ad through the listener it came with. */
    private void listen() {
        ((AdEventHolder) adapter.listeners.get(0)).callback = events::add;
    }

    private Object lastCode() {
        // Reads the value stored under key -99999987 in the newest event, the code each test
        // compares against.
        return events.get(events.size() - 1).get(-99999987);
    }

    @Test
    public void bannerLoadsAtTheNetworksPriceAndReportsItsExposure() {
        // With client bidding on, the banner's cpm must come out as GDTAdSdk.bidPrice.
        adapter.clientBidding = true;
        AdSlotHandler handler = new AdSlotHandler(adapter);
        new AdTaskRunnable(handler, context, slot("9400"), 2).run();
        BannerAdHolder banner = handler.banner;
        assertEquals(List.of(banner), adapter.loadedAds);
        assertEquals(GDTAdSdk.bidPrice, banner.getCpm(), 0);

        // The banner's listener is set directly instead of through listen, and its event code is
        // expected once the banner view is attached to the activity.
        banner.mGMAd = events::add;
        activity.setContentView(banner.bannerView);
        assertEquals(1008, lastCode());
    }

    @Test
    public void interstitialLoadsForItsSlotIdAndShows() {
        // An empty slot id fails with code 5004 and adds nothing, since loadedAds later holds only
        // the second loader.
        new CallbackDispatcher(3, new InterstitialLoader(adapter, slot("")), context).run();
        assertEquals(5004, adapter.failCode);
        InterstitialLoader loader = new InterstitialLoader(adapter, slot("9401"));
        new CallbackDispatcher(3, loader, context).run();
        assertEquals(List.of(loader), adapter.loadedAds);

        listen();
        new CallbackDispatcher(4, loader, activity).run();
        // Showing records the activity it was shown in.
        assertSame(activity, loader.ad.shownIn);
        assertEquals(60009, lastCode());
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        FullScreenVideoLoader loader = new FullScreenVideoLoader(adapter, slot("9402"));
        new CallbackDispatcher(0, loader, context).run();
        assertEquals(List.of(loader), adapter.loadedAds);

        listen();
        new CallbackDispatcher(1, loader, activity).run();
        assertSame(activity, loader.interstitialAD.shownIn);
        assertEquals(60009, lastCode());
    }

    @Test
    public void rewardVideoLoadsAndShowsAtItsOwnPriceUnderServerBidding() {
        // Under server bidding, the reward ad shown must carry bidPrice as its bidECPM.
        adapter.serverBidding = true;
        RewardVideoLoader loader = new RewardVideoLoader(adapter, slot("9403"));
        new CallbackDispatcher(5, loader, context).run();
        assertEquals(List.of(loader), adapter.loadedAds);

        listen();
        new CallbackDispatcher(6, loader, activity).run();
        assertEquals(GDTAdSdk.bidPrice, loader.rewardAD.bidECPM);
        assertSame(activity, loader.rewardAD.shownIn);
        assertEquals(60009, lastCode());
    }

    @Test
    public void splashLoadsAndShowsInItsContainer() {
        SplashAdLoader loader = new SplashAdLoader(adapter, slot("9404"));
        // The splash is loaded by calling load directly rather than through a dispatcher.
        loader.load(context);
        assertEquals(List.of(loader), adapter.loadedAds);

        listen();
        FrameLayout container = new FrameLayout(activity);
        // Step 7 shows the splash inside the container, adding exactly one child view.
        new CallbackDispatcher(7, loader, container).run();
        assertEquals(1, container.getChildCount());
        assertEquals(60009, lastCode());
    }
}
