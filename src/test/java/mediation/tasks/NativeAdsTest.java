/*
 * Exercises the native ad wrappers under Robolectric by calling their load paths and listener
 * methods directly and capturing every event they send. record is handed in as the send callback,
 * so events holds each SparseArray in arrival order. The tests check the values sent for loads,
 * shows, clicks, renders, closes and failures, and that closed views or items without a callback
 * send nothing further.
 */
package mediation.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtDrawLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.nativeexpress.AdErrorWrapper;
import ad.nativeexpress.NativeExpressAdItem;
import ad.nativeexpress.NativeExpressAdListener;
import ad.nativeexpress.NativeExpressAdManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every callback of one test; JUnit builds a new instance per test, so it starts
     * empty each time.
     */
    private final List<SparseArray<Object>> events = new ArrayList<>();

    /**
     * Returns null only so the method reference fits a callback that must return a value.
     */
    private Object record(SparseArray<Object> event) {
        events.add(event);
        return null;
    }

    private int lastCode() {
        // Unboxing cast: with no events this throws IndexOutOfBoundsException, and a missing key
        // gives a NullPointerException.
        return (Integer) events.get(events.size() - 1).get(-99999987);
    }

    @Test
    public void expressLoadWrapsViewsAndSendsEachEventCode() {
        NativeExpressAdManager manager = new NativeExpressAdManager(this::record);
        NativeExpressAdListener listener = new NativeExpressAdListener(manager);
        // Asks for two ads; the asserts that follow run without idling the looper, so the load has
        // to finish synchronously.
        new NativeExpressAD(context, new ADSize(300, ADSize.AUTO_HEIGHT), "slot", listener).loadAD(2);

        assertEquals(60000, lastCode());
        List<NativeExpressAdItem> items = (List<NativeExpressAdItem>) events.get(0).get(50015);
        assertEquals(2, items.size());
        NativeExpressAdItem item = items.get(0);
        assertFalse(item.valid);
        // Events for an item are only recorded once its callback is set; items.get(1) below never
        // gets one.
        item.callback = this::record;
        NativeExpressADView view = item.view;

        listener.onADExposure(view);
        assertEquals(60009, lastCode());
        listener.onADClicked(view);
        assertEquals(60004, lastCode());
        listener.onRenderFail(view);
        assertEquals(60016, lastCode());
        listener.onRenderSuccess(view);
        assertEquals(60017, lastCode());
        // The render-success event also carries -1 under 50014 and -2 under 50016.
        assertEquals(-1, events.get(events.size() - 1).get(50014));
        assertEquals(-2, events.get(events.size() - 1).get(50016));
        listener.onADClosed(view);
        assertEquals(60006, lastCode());
        // Closing destroys the view and drops it from the manager's map, which is why the click
        // that follows sends nothing.
        assertTrue(view.destroyed);
        assertNull(manager.adItemMap.get(view));

        int count = events.size();
        listener.onADClicked(view);
        listener.onADExposure(items.get(1).view); // tracked, but no callback set
        assertEquals(count, events.size());

        listener.onNoAD(new AdError(5004, "no ad"));
        assertEquals(60001, lastCode());
        assertEquals(5004, ((AdErrorWrapper) events.get(events.size() - 1).get(50006)).code);
    }

    @Test
    public void nativeAdLoaderLoadsExpressAndUnifiedAdsForTheAdapter() {
        GdtDrawLoader adapter = new GdtDrawLoader();
        NativeAdLoader loader = new NativeAdLoader(adapter);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = "slot";
        slot.adCount = 2;
        slot.express = true;
        slot.expressWidth = 320.7f;
        new AdTaskRunnable(loader, context, slot, 1).run();

        assertEquals(2, adapter.loadedAds.size());
        ExpressAdController express = (ExpressAdController) adapter.loadedAds.get(0);
        // 320.7f comes out as width 320, so the width is truncated, not rounded.
        assertEquals(320, express.view.adSize.width);
        assertEquals(ADSize.AUTO_HEIGHT, express.view.adSize.height);
        loader.listener.onADClosed(express.view);
        assertTrue(express.view.destroyed);
        // A slot whose expressWidth is left at 0 gets FULL_WIDTH instead.
        assertEquals(ADSize.FULL_WIDTH, NativeAdLoader.buildAdSize(new MediationAdSlotValueSet()).width);

        slot.express = false;
        slot.adCount = 1;
        new AdTaskRunnable(loader, context, slot, 1).run();
        // loadedAds is never cleared between runs, so the single unified ad lands at index 2 after
        // the two express ads.
        assertEquals(3, adapter.loadedAds.size());
        assertTrue(adapter.loadedAds.get(2) instanceof GdtNativeAd);

        // An empty slot id makes the load fail with 5004 reported to the adapter.
        slot.adnId = "";
        new AdTaskRunnable(loader, context, slot, 1).run();
        assertEquals(5004, adapter.failCode);
    }

    @Test
    public void nativeListenerReportsFirstAdOrFailureCode80001() {
        GdtDrawLoader adapter = new GdtDrawLoader();
        NativeLoadContext load = new NativeLoadContext(adapter, this::record);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adnId = "slot";
        slot.adCount = 3;
        new AdTaskRunnable(0, load, slot, context).run();
        // Three ads are asked for, but only one is reported to the adapter.
        assertEquals(1, adapter.loadedAds.size());
        GdtNativeAd ad = (GdtNativeAd) adapter.loadedAds.get(0);
        ad.eventListener.onADExposed();
        assertEquals(1008, lastCode());
        ad.eventListener.onADClicked();
        assertEquals(1009, lastCode());

        NativeAdListener listener = new NativeAdListener(load);
        // An empty ad list counts as a failure with code 80001; a null error reports the message
        // "error is null", and a real error passes its code through.
        listener.onADLoaded(Collections.emptyList());
        assertEquals(80001, adapter.failCode);
        listener.onNoAD(null);
        assertEquals("error is null", adapter.failMessage);
        listener.onNoAD(new AdError(4011, "timeout"));
        assertEquals(4011, adapter.failCode);
    }
}
