package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.feedevent.AdDataInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fkserver.FkBackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.fetchConfig(FkBackendServer.defaultConfig());
        SPUtils.getInstance().put("IS_AGREE_POLICY", true);
        assertTrue(AdManager.checkInitSdk());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        Backend.after();
    }

    private static Dialog shownAd() {
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rewardAdShowsReportsAndEnds() {
        assertTrue(AdManager.isNormalAdOpen());
        boolean[] ended = {false};
        OutRewardAdProcessor.showRewardAd(activity, "search", () -> ended[0] = true);
        Dialog ad = shownAd();
        Backend.await(() -> Backend.event("show_jlsp") != null);
        assertEquals("search", Backend.event("show_jlsp").cusType);
        assertEquals("1500", Backend.event("show_jlsp").income);
        AdDataInfo saved = AdDataInfo.fromJsonStr(SPUtils.getInstance().getString("keyRewardAdInfo", ""));
        assertEquals(15f, saved.ecpm, 0.001);
        assertFalse(ended[0]);
        ad.dismiss();
        Backend.await(() -> ended[0]);

        AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "test");
        boolean[] skipped = {false};
        OutRewardAdProcessor.showRewardAd(activity, "scan", () -> skipped[0] = true);
        assertTrue("ads off: the function goes on at once", skipped[0]);
    }

    @Test
    public void twoInterstitialsOneAfterTheOther() {
        OutIntAdProcessor.showTwoIntAd(activity, "agree");
        Dialog first = shownAd();
        Backend.await(() -> Backend.event("show_cp_2") != null);
        first.dismiss();
        Dialog second = shownAd();
        assertTrue(second != first);
        Backend.await(() -> Backend.event("show_cp_1") != null);
        assertEquals("agree", Backend.event("show_cp_1").cusType);
    }

    @Test
    public void singleInterstitialWithoutFillFreesTheSlot() {
        TTAdSdk.fill = false;
        OutIntAdProcessor.showSingleIntAd(activity, "dialog_exit");
        Backend.await(() -> !OutIntAdProcessor.riskShowing);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void singleInterstitialWithoutCallbackEndsAfterEitherAd() {
        for (String shown : new String[] {"show_cp_1", "show_cp_2"}) {
            OutIntAdProcessor.showSingleIntAd(activity, "dialog_exit", null);
            Dialog ad = shownAd();
            Backend.await(() -> Backend.event(shown) != null);
            ad.dismiss();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, OutIntAdProcessor.adState);
    }

    @Test
    public void riskInterstitialAtMostEveryTenSeconds() {
        AdManager.forceSetOpen(AdManager.AD_RISK_LEVEL, "test");
        OutIntAdProcessor.showSingleIntAd(activity, "dialog_exit");
        shownAd().dismiss();
        Backend.await(() -> Backend.event("show_cp_risk") != null);
        Backend.await(() -> !OutIntAdProcessor.riskShowing);

        OutIntAdProcessor.showSingleIntAd(activity, "dialog_exit");
        assertFalse("within 10 s of the last risk ad", OutIntAdProcessor.riskShowing);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // past the stand-in's load time
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nativeAdsNormalAndRisk() {
        OutNativeProcessor.showNativeAd(activity, container, "tab_home");
        Backend.await(() -> container.getChildCount() == 1);
        Backend.await(() -> Backend.event("show_xxl") != null);

        AdManager.forceSetOpen(AdManager.AD_RISK_LEVEL, "test");
        FrameLayout riskContainer = new FrameLayout(activity);
        container.addView(riskContainer);
        List<String> shown = new ArrayList<>();
        OutNativeProcessor.showNativeAd(activity, riskContainer, "settings", new IShowListener() {
            @Override
            public void onAdShow(String ecpm) {
                shown.add(ecpm);
            }
        });
        Backend.await(() -> riskContainer.getChildCount() == 1);
        assertEquals("[1500]", shown.toString());
        assertEquals("second ad kept for the next show", 1, adhelper.RiskFeedAdCache.cachedAds.size());
        assertFalse(OutNativeProcessor.nativeRiskShowing);
        Backend.await(() -> Backend.event("show_xxl_risk") != null);
    }

    private static class SplashSteps implements ISplashListener {
        boolean paused;
        boolean cancelled;
        int privacyAsked;

        @Override
        public void cancelProgressLoading() {
            cancelled = true;
        }

        @Override
        public void pauseProgressLoading() {
            paused = true;
        }

        @Override
        public void resumeProgressLoading() {
        }

        @Override
        public void showRisk2PrivacyDialog() {
            privacyAsked++;
        }
    }

    @Test
    public void twoSplashAdsThenNextPage() {
        SplashSteps steps = new SplashSteps();
        StepProcessor.stepInLoadingStart(activity);
        StepProcessor.stepLoadingCheck(activity, container, steps);
        StepProcessor.stepLoadingCheck(activity, container, steps);
        Backend.await(() -> container.getChildCount() == 1);
        assertTrue(steps.paused);
        container.getChildAt(0).performClick();
        Backend.await(() -> Backend.event("show_kp_2") != null);
        Backend.await(() -> Backend.event("show_kp_1") != null);
        Backend.await(() -> steps.cancelled);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void loadingAsksPrivacyOnceOrAutoAgrees() {
        SPUtils.getInstance().put("IS_AGREE_POLICY", false);
        SplashSteps steps = new SplashSteps();
        StepProcessor.stepInLoadingStart(activity);
        StepProcessor.stepLoadingCheck(activity, container, steps);
        StepProcessor.stepLoadingCheck(activity, container, steps);
        assertEquals(1, steps.privacyAsked);
        assertTrue(steps.paused);

        FkInfoConfig auto = FkBackendServer.defaultConfig();
        auto.autoAgree = true;
        Backend.fetchConfig(auto);
        StepProcessor.stepLoadingCheck(activity, container, steps);
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false));
        assertEquals(1, steps.privacyAsked);
        Backend.await(() -> Backend.event("track_privacy_agree") != null);
        assertTrue(FkManager.isAutoAgree());
    }
}
