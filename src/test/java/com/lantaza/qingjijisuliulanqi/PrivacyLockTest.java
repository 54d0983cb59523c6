/*
 * Sets a PIN and then a pattern lock through PrivacyLockSetupActivity. It disables the lock from
 * MainActivity's lock sheet after the right secret, and from the setup screen after confirming.
 * Each check reads the privacy_lock_enabled, privacy_lock_type and privacy_lock_value keys through
 * appPrefs, so the screens and these tests share that stored state. tapPin, draw and setLock come
 * from AppTestBase, and draw's point indexes are stored as a digit string.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lantaza.qingjijisuliulanqi.activity.MainActivity;
import com.lantaza.qingjijisuliulanqi.activity.PrivacyLockSetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Set a PIN and a pattern, disable the lock from the home lock sheet and from setup. */
public class PrivacyLockTest extends AppTestBase {

    /**
     * Taps btnLock and idles so the DialogFragment tagged lock_quick_sheet is committed.
     * requireView throws if the sheet has no view yet.
     */
    static View openLockSheet(MainActivity main) {
        main.findViewById(R.id.btnLock).performClick();
        idle(300);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("lock_quick_sheet")).requireView();
    }

    /**
     * root may be a sheet or a window's decor view, so ids are looked up below whichever is given.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void setPinFromLockSheetThenPattern() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        View sheet = openLockSheet(main);
        assertEquals("未开启", text(sheet, R.id.tvLockStatus));
        sheet.findViewById(R.id.btnSetup).performClick();
        PrivacyLockSetupActivity setup = next(main, PrivacyLockSetupActivity.class);
        setup.findViewById(R.id.btnPinLock).performClick();
        ViewGroup pad = setup.findViewById(R.id.pinPad);
        // The first entry moves the hint to the confirm prompt.
        tapPin(pad, "125<34");
        assertEquals("请再次输入确认", text(setup.getWindow().getDecorView(), R.id.tvPinHint));
        // A confirm entry that differs shows the mismatch toast and starts over. So 1234 must then
        // be entered twice, once as the first entry and once to confirm.
        tapPin(pad, "4321");
        assertEquals("两次输入不一致，请重试", ShadowToast.getTextOfLatestToast());
        tapPin(pad, "1234");
        tapPin(pad, "1234");
        assertTrue(setup.isFinishing());
        // A PIN is stored as type "pin" with the digits as the value.
        assertEquals("pin", appPrefs().getString("privacy_lock_type", ""));
        assertEquals("1234", appPrefs().getString("privacy_lock_value", ""));

        setup = Robolectric.buildActivity(PrivacyLockSetupActivity.class).setup().get();
        // When setup opens again, checkPin being visible marks PIN as the current type.
        assertEquals(View.VISIBLE, setup.findViewById(R.id.checkPin).getVisibility());
        setup.findViewById(R.id.btnPatternLock).performClick();
        idle(300);
        View pattern = setup.findViewById(R.id.patternLockView);
        // Three points are below the minimum of four, so only a toast is shown and nothing is
        // stored.
        draw(pattern, 0, 1, 2);
        assertEquals("至少连接 4 个点", ShadowToast.getTextOfLatestToast());
        draw(pattern, 0, 1, 2, 5);
        assertEquals("再次绘制确认", text(setup.getWindow().getDecorView(), R.id.tvPatternHint));
        draw(pattern, 0, 1, 2, 5);
        assertTrue(setup.isFinishing());
        assertEquals("pattern", appPrefs().getString("privacy_lock_type", ""));
        // Points 0, 1, 2 and 5 are stored as the string "0125".
        assertEquals("0125", appPrefs().getString("privacy_lock_value", ""));
    }

    @Test
    public void disableFromLockSheetAfterTheRightPinOrPattern() {
        // setLock writes the lock before MainActivity is built, so the home status reads locked
        // from the start.
        setLock("pin", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        assertEquals("已锁", text(main.getWindow().getDecorView(), R.id.tvLockStatus));
        View sheet = openLockSheet(main);
        assertEquals("已开启 · 数字密码", text(sheet, R.id.tvLockStatus));
        sheet.findViewById(R.id.btnDisable).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutVerify).getVisibility());
        ViewGroup pad = sheet.findViewById(R.id.pinPad);
        // A wrong PIN leaves the lock enabled. The right one disables it, updates the home status
        // and dismisses the sheet.
        tapPin(pad, "5678");
        assertTrue(appPrefs().getBoolean("privacy_lock_enabled", false));
        tapPin(pad, "1234");
        assertFalse(appPrefs().getBoolean("privacy_lock_enabled", true));
        assertEquals("未锁", text(main.getWindow().getDecorView(), R.id.tvLockStatus));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("lock_quick_sheet"));

        // Same sheet path with a pattern: 0,1,2,4 does not match "0125", so the lock stays enabled
        // until 0,1,2,5 is drawn.
        setLock("pattern", "0125");
        sheet = openLockSheet(main);
        assertEquals("已开启 · 手势图案", text(sheet, R.id.tvLockStatus));
        sheet.findViewById(R.id.btnDisable).performClick();
        // Idling lets the pattern verify view appear after the disable tap.
        idle(300);
        draw(sheet.findViewById(R.id.patternLockView), 0, 1, 2, 4);
        assertTrue(appPrefs().getBoolean("privacy_lock_enabled", false));
        draw(sheet.findViewById(R.id.patternLockView), 0, 1, 2, 5);
        assertFalse(appPrefs().getBoolean("privacy_lock_enabled", true));
    }

    @Test
    public void disableFromSetupAfterConfirming() {
        setLock("pattern", "0125");
        PrivacyLockSetupActivity setup = Robolectric.buildActivity(PrivacyLockSetupActivity.class).setup().get();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.checkPattern).getVisibility());
        // Setup asks in a dialog first. Positive disables the lock, empties its value and finishes
        // setup.
        setup.findViewById(R.id.btnDisableLock).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(appPrefs().getBoolean("privacy_lock_enabled", true));
        assertEquals("", appPrefs().getString("privacy_lock_value", "x"));
        assertTrue(setup.isFinishing());
    }
}
