/*
 * Checks, under Robolectric, how the bidding holders turn a cpm into a win notice, what their
 * status callables return before and after the ad is released, and how the dispatcher and
 * runnables pass on SDK start results, init answers and sign-in results. Every win price here is
 * the cpm cut to a whole number, and holders are driven directly with numeric action codes.
 */
package mediation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import accounts.AccountAccessor;
import ad.nativeexpress.InterstitialAdWrapper;
import client.BaseClient;
import googleapi.ClientRecord;
import googleapi.ConnectionHandler;
import googleapi.SignInCoordinator;

@RunWith(RobolectricTestRunner.class)
public class WinNoticeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void interstitialWinNoticeAndStatus() throws Exception {
        LiteAdHolder holder = new LiteAdHolder();
        holder.interstitialAd = new UnifiedInterstitialAD(context, "9401", new DialogCallback(6, new InterstitialAdWrapper(null, null)));
        holder.interstitialAd.loadAD();
        holder.cpm = 12.9;
        // With a loaded ad, status query 0 gives 2; after task 0 releases the ad it gives 4.
        assertEquals(2, new LiteAdStatusCallable(holder, 0).call());
        new InterstitialTask(holder, 1).run();
        // 12.9 becomes 12: the price is cut to an int, not rounded.
        assertEquals(12, holder.interstitialAd.winPrice);
        // Query 1 hands back the holder's own extra-info object.
        assertSame(holder.getExtraInfo(), new LiteAdStatusCallable(holder, 1).call());

        new InterstitialTask(holder, 0).run();
        assertNull(holder.interstitialAd);
        assertEquals(4, new LiteAdStatusCallable(holder, 0).call());
        // Task 0 leaves interstitialAd null, so a win notice sent after it throws; send it only
        // while the ad is held.
        assertThrows(NullPointerException.class, () -> new InterstitialTask(holder, 1).run());
    }

    @Test
    public void bannerWinNoticeStatusAndFirstResultOnly() throws Exception {
        GdtDrawLoader adapter = new GdtDrawLoader();
        adapter.clientBidding = true;
        AdSlotHandler handler = new AdSlotHandler(adapter);
        // bidPrice is static, so it is saved here and put back after the load to keep other tests
        // unaffected.
        int price = GDTAdSdk.bidPrice;
        GDTAdSdk.bidPrice = -1; // the network gives no price
        new AdTaskRunnable(handler, context, GdtLoadersTest.slot("9400"), 2).run();
        GDTAdSdk.bidPrice = price;
        BannerAdHolder banner = handler.banner;
        assertEquals(2, new BannerStatusCallable(banner, 0).call());
        // A missing price leaves the cpm at 0.0, and the holder itself is what the adapter
        // receives.
        assertEquals(0.0, banner.getCpm(), 0);
        assertSame(banner, adapter.loadedAds.get(0));
        // A failure arriving after the banner has already loaded is not passed on; failCode stays
        // at its default 0.
        new DialogCallback(2, banner).onNoAD(new AdError(1, "late"));
        assertEquals(0, adapter.failCode);

        banner.setCpm(30.5);
        new BannerTask(banner, 1).run();
        assertEquals(30, banner.bannerView.winPrice);
        new BannerTask(banner, 0).run();
        assertEquals(4, new BannerStatusCallable(banner, 0).call());
        assertSame(banner.getExtraInfo(), new BannerStatusCallable(banner, 1).call());
    }

    @Test
    public void splashWinNoticeAndZoomOut() {
        SplashAdLoader loader = new SplashAdLoader(new GdtDrawLoader(), GdtLoadersTest.slot("9404"));
        // Action 1 before load runs while splashAD does not exist yet and must not throw.
        new SplashAdAction(loader, 1).run();
        loader.load(context);
        loader.cpm = 7.99;
        // Here action 0 sends the win notice (7.99 gives 7), unlike InterstitialTask and
        // BannerTask, where 1 does; action 1 finishes the zoom-out.
        new SplashAdAction(loader, 0).run();
        assertEquals(7, loader.splashAD.winPrice);
        new SplashAdAction(loader, 1).run();
        assertTrue(loader.splashAD.zoomOutFinished);
    }

    @Test
    public void sdkStartAndStatusQueries() throws Exception {
        GdtAdapterHelper helper = new GdtAdapterHelper();
        GdtAdapterConfiguration configuration = new GdtAdapterConfiguration();
        // Starts the SDK; the helper reports result 1 with start and end times through
        // notifyInitTime.
        new AdapterTask(helper, context, configuration, null, 0).run();
        assertEquals(1, configuration.initResult);
        // >= because both times can fall in the same millisecond.
        assertTrue(configuration.initEnd >= configuration.initStart);

        MediationInitConfig config = new MediationInitConfig();
        List<Object> answers = new ArrayList<>();
        // List.add returns a Boolean, so answers::add fits the Function callback and keeps every
        // answer in order.
        config.initCallback = answers::add;
        new CallbackDispatcher(2, helper, config).run();
        assertEquals(1, new SdkStatusCallable(helper, 0).call());
        SparseArray<Object> answer = (SparseArray<Object>) answers.get(0);
        // The answer holds 8212 under -99999987 and the SDK's dialogButton value under 8095.
        assertEquals(8212, answer.get(-99999987));
        assertEquals(GDTAdSdk.dialogButton, answer.get(8095));
        assertEquals("4.0.0", new SdkStatusCallable(helper, 1).call());
        Map<String, String> params = Collections.singletonMap("k", "v");
        // DataCallable returns the same map it was given.
        assertSame(params, new DataCallable(helper, params).call());
    }

    @Test
    public void signInClientAsksForItsServiceOnceSignedIn() {
        ConnectionHandler.Manager manager = new ConnectionHandler.Manager();
        manager.clients.put("api", new ClientRecord());
        BaseClient client = new BaseClient() {
            @Override
            public boolean requiresSignIn() {
                return true;
            }
        };
        ConnectionHandler handler = new ConnectionHandler(manager, "api", client);
        // A successful connection alone does not request the service from a client that needs
        // sign-in.
        new CallbackDispatcher(9, handler, new ConnectionResult(0)).run();
        assertNull("the service waits for the account", client.requestedScopes);

        Binder binder = new Binder();
        AccountAccessor accessor = () -> binder;
        // attachInterface makes queryLocalInterface on this binder return accessor, so the
        // accessor read out of the sign-in result is this same object.
        binder.attachInterface(accessor, "com.google.android.gms.common.internal.IAccountAccessor");
        zak signedIn = new zak(new ConnectionResult(0), new zav(binder, new ConnectionResult(0)));
        // The coordinator gets its own BaseClient, yet the accessor reaches the handler's client.
        new CallbackDispatcher(11, new SignInCoordinator(handler, new BaseClient(), Collections.emptySet()), signedIn).run();
        assertSame(accessor, client.accessor);
    }
}
