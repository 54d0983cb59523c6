/*
 * Drives the app's launch under Robolectric. launch builds the splash screen, then keeps advancing
 * the main looper and clicking the agree button of any consent dialog until the splash finishes.
 * Each test then follows the intent that was started to the next screen with next from the base
 * class. The three tests cover the consent path to home, the exit dialog and interstitial that
 * back on home brings up, and the PIN check that appears once setLock has stored a lock before
 * launching.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.lantaza.qingjijisuliulanqi.activity.MainActivity;
import com.lantaza.qingjijisuliulanqi.activity.PrivacyLockVerifyActivity;
import com.lantaza.qingjijisuliulanqi.activity.SplashActivity;

import policy.ExitDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launch, and the lock check at launch. */
public class AppLaunchTest extends AppTestBase {

    /** Splash -> consent (agreed, when asked) -> progress; returns the finished splash. */
    static SplashActivity launch(boolean expectConsent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        boolean asked = false;
        // Polls at most 150 times and advances 200 ms of looper time on each pass, so the splash
        // gets up to 30 simulated seconds to finish. The loop stops as soon as isFinishing turns
        // true.
        for (int i = 0; i < 150 && !splash.isFinishing(); i++) {
            idle(200);
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing dialog that holds btn_agree counts as the consent dialog; any other
            // dialog is left alone.
            if (d != null && d.isShowing() && d.findViewById(R.id.btn_agree) != null) {
                asked = true;
                d.findViewById(R.id.btn_agree).performClick();
            }
        }
        assertTrue(splash.isFinishing());
        // When expectConsent is false, the launch passes whether or not the consent dialog
        // appeared.
        if (expectConsent) assertTrue(asked);
        return splash;
    }

    @Test
    public void launchGoesThroughConsentToMain() {
        SplashActivity splash = launch(true);
        // next asserts that the first started screen is MainActivity and consumes that intent, so
        // the null check below proves that no second screen was queued.
        next(splash, MainActivity.class);
        // The next screen is opened once, even when an ad ends the progress early.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnMainOpensExitDialogWhoseCancelShowsTheInterstitial() {
        MainActivity main = next(launch(true), MainActivity.class);
        main.onBackPressed();
        idle(300);
        // The cast makes the test fail unless the latest dialog is an ExitDialog.
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertTrue(!exit.isShowing() && !main.isFinishing());
        // await sleeps in real time and then idles the looper, so background work behind the ad
        // can post its dialog before it is looked up.
        await(500);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != exit && ad.isShowing());
        // The ad is recognised by its text, which joins the label with StepProcessor.getIntId1(),
        // so the check matches whatever that call returns.
        assertTrue(byText(ad.getWindow().getDecorView(), "插屏广告 " + StepProcessor.getIntId1()) != null);
    }

    @Test
    public void launchWithPinLockAsksForItWrongThenRight() {
        setLock("pin", "1234");
        PrivacyLockVerifyActivity verify = next(launch(false), PrivacyLockVerifyActivity.class);
        // Records each hint text in order, so the test checks the whole sequence after a wrong PIN
        // and not only the final text.
        List<String> hints = new ArrayList<>();
        ((TextView) verify.findViewById(R.id.tvHint)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) { hints.add(s.toString()); }
        });
        tapPin(verify.findViewById(R.id.pinPad), "9999");
        // Within the 700 ms that tapPin idles, a wrong PIN must show the failure hint and then
        // bring the prompt back, in that order.
        assertEquals(Arrays.asList("验证失败，请重试", "请验证隐私锁"), hints);
        assertNull(shadowOf(verify).getNextStartedActivity());
        tapPin(verify.findViewById(R.id.pinPad), "1234");
        // Only the right PIN may start a screen, and next asserts that it is MainActivity.
        next(verify, MainActivity.class);
    }
}
