/*
 * Runs the launch with the backend config's backShowMode set to 2, so the consent dialog appears
 * on MainActivity rather than earlier. The test checks that agreeing stores IS_AGREE_POLICY
 * through SPUtils and that the backend records both the privacy-agree and the OAID events. The
 * helpers it calls (backend, await, next) come from AppTestBase.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.lantaza.qingjijisuliulanqi.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The launch with a backend that asks for consent on Home (backShowMode 2) instead of during loading. */
public class HomeConsentTest extends AppTestBase {

    @BeforeClass
    public static void consentOnHome() {
        backend.config.backShowMode = 2;
    }

    /**
     * Linear scan over every event the backend has recorded so far, matching on eventName only.
     */
    static boolean received(String event) {
        for (ReportDeviceBean e : backend.events) {
            if (event.equals(e.eventName)) return true;
        }
        return false;
    }

    @Test
    public void agreeingOnHomeRecordsConsent() {
        // the start's config (backShowMode 2) is in before the splash's pre-check ends
        for (int i = 0; i < 50 && !FkManager.isGetRiskConfig(); i++) await(100);
        next(AppLaunchTest.launch(false), MainActivity.class);
        // Takes only the latest dialog, so the consent dialog must be the last one shown once
        // MainActivity is up. The flag must still be false before the tap.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false));
        consent.findViewById(R.id.btn_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false));
        // The OAID event can arrive after the tap returns, so this polls up to 50 times at 100 ms
        // (about 5 seconds) before asserting.
        for (int i = 0; i < 50 && !received("track_oaid_get_success"); i++) await(100);
        assertTrue(received("track_privacy_agree") && received("track_oaid_get_success"));
    }
}
