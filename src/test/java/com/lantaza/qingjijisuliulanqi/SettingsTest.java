/*
 * Drives SettingsActivity's dialogs and switches, then reads the saved values back through
 * BrowserSettings.load, the history preferences, CookieManager and the night mode. pick and
 * confirm act on the latest AlertDialog after a short idle, so each row tap must be followed by
 * one of them before the next row. The controller field lets tearDown close the activity. Night
 * mode is reset there because AppCompatDelegate's default mode is process-wide.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.lantaza.qingjijisuliulanqi.activity.PrivacyLockSetupActivity;
import com.lantaza.qingjijisuliulanqi.activity.SettingsActivity;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Every settings row and switch, saved where the browser reads it. */
public class SettingsTest extends AppTestBase {
    /**
     * Held so tearDown can destroy the activity after the test.
     */
    private ActivityController<SettingsActivity> controller;

    @After
    public void tearDown() {
        controller.close();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Idles 100 ms first so a dialog shown by the last tap is the latest one.
     */
    static AlertDialog dialog() {
        idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks list row item, with the index as both position and id, then idles so the choice is
     * saved.
     */
    static void pick(int item) {
        dialog().getListView().performItemClick(null, item, item);
        idle(100);
    }

    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void rowsAndSwitchesAreSavedForTheBrowser() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity s = controller.get();
        Context app = RuntimeEnvironment.getApplication();
        s.findViewById(R.id.itemSearchEngine).performClick();
        // Item 1 of the engine list is the second engine. Its search URL encodes 猫 as %E7%8C%AB.
        pick(1);
        assertEquals("必应", ((TextView) s.findViewById(R.id.tvSearchEngineValue)).getText().toString());
        assertEquals("https://www.bing.com/search?q=%E7%8C%AB", BrowserSettings.load(app).getSearchUrl("猫"));
        s.findViewById(R.id.itemFontSize).performClick();
        // Item 2 of the font list shows 120% and is stored as the int 120.
        pick(2);
        assertEquals("120%", ((TextView) s.findViewById(R.id.tvFontSizeValue)).getText().toString());
        s.findViewById(R.id.itemDownloadPath).performClick();
        pick(1);
        // Each switch is tapped once from its default. So the four features ending on and
        // JavaScript ending off show their defaults were off and on.
        int[] switches = {R.id.switchNoImage, R.id.switchRestoreTabs, R.id.switchPcMode, R.id.switchAdBlock, R.id.switchJS};
        for (int id : switches) s.findViewById(id).performClick();
        BrowserSettings read = BrowserSettings.load(app);
        assertEquals(120, read.fontSize);
        assertEquals("/存储/Download", read.downloadPath);
        assertTrue(read.noImageMode && read.restoreLastTabs && read.pcMode && read.adBlock && !read.javaScriptEnabled);

        // The privacy lock row only opens PrivacyLockSetupActivity.
        s.findViewById(R.id.itemPrivacyLock).performClick();
        next(s, PrivacyLockSetupActivity.class);

        assertEquals("去设置", ((TextView) s.findViewById(R.id.tvDefaultBrowserValue)).getText().toString());
        s.findViewById(R.id.itemDefaultBrowser).performClick();
        confirm();
        Intent role = shadowOf(s).getNextStartedActivity();
        // Either action is accepted, so the check holds whichever one the platform level leads to.
        assertTrue(role.getAction().contains("ROLE") || role.getAction().contains("DEFAULT_APPS"));

        // With one history entry written, clearing must empty the whole history preferences file,
        // not just reset the count.
        app.getSharedPreferences("history", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        s.findViewById(R.id.itemClearHistory).performClick();
        confirm();
        assertEquals("历史记录已清除", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("history", Context.MODE_PRIVATE).getAll().isEmpty());
        // A cookie set first must be gone after the confirm.
        CookieManager.getInstance().setCookie("https://example.com", "a=1");
        s.findViewById(R.id.itemClearCookies).performClick();
        confirm();
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));
        s.findViewById(R.id.itemClearCache).performClick();
        confirm();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // Night mode is both saved and applied at once through AppCompatDelegate. The idle lets
        // any resulting recreate settle.
        s.findViewById(R.id.switchNightMode).performClick();
        idle(300);
        assertTrue(BrowserSettings.load(app).nightMode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
