package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import fkserver.FkBackendServer;
import oaid.OaidUtils;

@RunWith(RobolectricTestRunner.class)
public class RiskControlTest {
    private FkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.reset();
    }

    @After
    public void tearDown() {
        Backend.after();
    }

    private static FkInfoConfig config() {
        return FkBackendServer.defaultConfig();
    }

    /** Screen always on is a risk item that the tests can set on this device. */
    private static void riskyDevice() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
    }

    @Test
    public void launchGating() {
        assertFalse("no config yet", FkManager.canGotoStartLoading());
        Backend.fetchConfig(config());
        assertTrue("clean device, privacy later", FkManager.canGotoStartLoading());

        FkInfoConfig review = config();
        review.reviewMode = 1;
        Backend.fetchConfig(review);
        assertFalse(FkManager.canGotoStartLoading());

        FkInfoConfig before = config();
        before.backShowMode = 0;
        Backend.fetchConfig(before);
        assertFalse(FkManager.canGotoStartLoading());

        riskyDevice();
        FkInfoConfig risk = config();
        risk.organic.cl = 1;
        Backend.fetchConfig(risk);
        assertEquals("backend sees the device risk", 0, FkManager.sRiskConfig.preRiskFlag);
        assertFalse(FkManager.canGotoStartLoading());

        SPUtils.getInstance().put("IS_AGREE_POLICY", true);
        assertTrue("agreed users always go on", FkManager.canGotoStartLoading());
    }

    @Test
    public void riskConfigSetsAdLevel() throws Exception {
        FkInfoConfig review = config();
        review.reviewMode = 1;
        review.adMode = 0;
        Backend.fetchConfig(review);
        assertFalse(AdManager.isHasAdOpen());
        assertTrue(FkManager.isFinalAdjust());

        Backend.reset();
        Backend.fetchConfig(config());
        assertTrue(AdManager.isNormalAdOpen());

        Backend.reset();
        riskyDevice();
        FkInfoConfig risk = config();
        risk.organic.cl = 1;
        Backend.fetchConfig(risk);
        assertFalse("pre-risk hit closes ads", AdManager.isHasAdOpen());
    }

    @Test
    public void promotionAttributionOpensAdsAndLoadsChannelRules() {
        Backend.fetchConfig(config());
        String oaid = "0a1b2c3d-4e5f-6789-abcd-ef0123456789";
        SPUtils.getInstance().put("save_oaid", oaid);
        server.clicks.put(OaidUtils.convert(oaid), "巨量引擎");
        FeedAsConfig rules = new FeedAsConfig();
        rules.event_list.add(new com.brivatec.gremorelib.feedevent.FeedAsEvent());
        server.feedRules.put("巨量引擎", rules);

        StepProcessor.stepAgreePolicy();
        Backend.await(() -> FkManager.feedAsConfig != null);

        assertEquals("promotion", FkManager.sCurrentAdjustBean.activation_type);
        assertEquals("巨量引擎", AdLibUtils.channel);
        assertTrue(AdManager.isNormalAdOpen());
        Backend.await(() -> Backend.event("attribute_client_event") != null);
        assertEquals("巨量引擎", Backend.event("attribute_client_event").info1);
        assertEquals(oaid, FkManager.getOriginOaid());
    }

    @Test
    public void organicAttributionIsPolledUntilKnown() {
        // no config: the start's answer is not final, so the flow queries again
        StepProcessor.stepAgreePolicy();
        Backend.await(() -> !FkManager.shouldQueryAdjust());
        assertEquals("organic", FkManager.sCurrentAdjustBean.activation_type);
        assertTrue(FkManager.isThinkOrganic());
        Backend.await(() -> Backend.event("attribute_client_event") != null);
        Backend.await(() -> Backend.event("track_oaid_get_success") != null); // Umeng's OAID was used
    }

    @Test
    public void pausedAttributionIsNotQueried() {
        control.AdSwitch.paused = true;
        FkManager.executeQueryTask(true);
        control.AdSwitch.paused = false;
        assertTrue(FkManager.adjustCancelled);
        Backend.fetchConfig(config()); // a later answer of the same backend
        assertNull(FkManager.sCurrentAdjustBean);
    }

    @Test
    public void feedbackReachesBackend() {
        OutApiProcessor.feedback("页面打不开", "qq 10001");
        Backend.await(() -> Backend.event("FeedbackEvent") != null);
        assertEquals("页面打不开#qq 10001", Backend.event("FeedbackEvent").info1);
    }

    @Test
    public void preCheckWaitsForConfig() {
        server.config = config();
        FkManager.executeGetConfigTask();
        List<Integer> progress = new ArrayList<>();
        boolean[] done = {false};
        StepProcessor.preCheckLoading(new StepProcessor.IPreCheckLoading() {
            @Override
            public void onProgress(int p) {
                progress.add(p);
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        Backend.await(() -> done[0]);
        assertTrue(FkManager.isGetRiskConfig());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }
}
