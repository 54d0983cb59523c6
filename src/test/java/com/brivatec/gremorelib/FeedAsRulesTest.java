package com.brivatec.gremorelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.feedevent.RuleUnit;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedAsRulesTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    @After
    public void tearDown() {
        Backend.after();
    }

    private static RuleUnit rule(String type, float threshold, String calculation) {
        RuleUnit r = new RuleUnit();
        r.type = type;
        r.threshold = threshold;
        r.calculation = calculation;
        return r;
    }

    private static FeedAsEvent event(String name, String adType, RuleUnit... group) {
        FeedAsEvent e = new FeedAsEvent();
        e.event_english_name = name;
        e.ad_types.add(adType);
        e.trigger_conditions.add(Arrays.asList(group));
        return e;
    }

    @Test
    public void showsReachingTheRuleAreFedBackOnce() {
        FeedAsConfig config = new FeedAsConfig();
        config.event_list.add(event("key_active", "INFO_FLOW", rule(RuleUnit.TYPE_IPU, 2, "")));
        FkManager.feedAsConfig = config;

        FkManager.reportSelfLog("show_xxl", "tab_home", "1000");
        assertFalse(SPUtils.getInstance().getBoolean("key_active", false));
        FkManager.reportSelfLog("show_xxl", "tab_home", "3000");
        assertTrue(SPUtils.getInstance().getBoolean("key_active", false));
        assertTrue(MobclickAgent.events.contains("key_active"));
        Backend.await(() -> Backend.event("feed_as_event_show") != null);
        assertTrue(Backend.event("feed_as_event_show").info1.startsWith("key_active#"));

        MobclickAgent.events.clear();
        FkManager.reportSelfLog("show_xxl", "tab_home", "3000");
        assertFalse("reported only once", MobclickAgent.events.contains("key_active"));
        FkManager.reportSelfLog("show_cp_1", "agree", "0");
        assertEquals("zero eCPM is not counted", "", SPUtils.getInstance().getString("keyIntAdInfo", ""));
    }

    @Test
    public void ruleKinds() {
        FkManager.saveAdInfo("NEW_INTERSTITIAL_AD", 10f);
        FkManager.saveAdInfo("NEW_INTERSTITIAL_AD", 30f);
        String t = "NEW_INTERSTITIAL_AD";
        assertNull(FkManager.matchTriggerRules(event("a", t, rule(RuleUnit.TYPE_ECPM, 25, RuleUnit.CAL_AVG))));
        assertEquals(1, FkManager.matchTriggerRules(event("b", t, rule(RuleUnit.TYPE_ECPM, 25, RuleUnit.CAL_ANY))).size());
        assertNull("LTV in dollars of the eCPM sum", FkManager.matchTriggerRules(event("c", t, rule(RuleUnit.TYPE_LTV, 0.05f, ""))));
        assertEquals(1, FkManager.matchTriggerRules(event("d", t, rule(RuleUnit.TYPE_LTV, 0.04f, ""))).size());

        RuleUnit shows = rule(RuleUnit.TYPE_ECPM_AND_SHOW, -1, "");
        shows.ecpm_threshold = 25;
        shows.ad_show_threshold = 1;
        assertEquals(1, FkManager.matchTriggerRules(event("e", t, shows)).size());
        shows.ad_show_threshold = 2;
        assertNull(FkManager.matchTriggerRules(event("f", t, shows)));

        FeedAsEvent groups = event("g", t, rule(RuleUnit.TYPE_IPU, -1, ""));
        groups.trigger_conditions.add(Arrays.asList(rule(RuleUnit.TYPE_IPU, 2, "")));
        assertEquals("an invalid group is skipped, the next one matches", 2f,
                FkManager.matchTriggerRules(groups).get(0).threshold, 0);
        assertNull("other ad types have no data", FkManager.matchTriggerRules(event("h", "REWARDED_VIDEO", rule(RuleUnit.TYPE_IPU, 0, ""))));

        SPUtils.getInstance().put("start_app", System.currentTimeMillis() - 25 * 3600_000L);
        assertNull("outside the 24 h window", FkManager.matchTriggerRules(event("i", t, rule(RuleUnit.TYPE_IPU, 1, ""))));
    }
}
