/*
 * Tests the tabs screen by filling the shared TabManager singleton, saving it, and then building
 * TabsActivity through Robolectric, so the screen reads exactly those tabs. Taps on list rows,
 * close buttons and toolbar buttons are checked in two ways: by the tab count left in the manager
 * and by the intent the screen starts next. The manager lives for the whole process, so each
 * scenario resets it through withTabs before building a fresh activity. The last test also uses
 * WebBrowserActivityTest's open and go helpers to follow a page browsed after leaving the tabs
 * screen.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.activity.TabsActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;
import com.lantaza.qingjijisuliulanqi.model.TabItem;
import com.lantaza.qingjijisuliulanqi.model.TabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The tabs screen: list, switch, close, close all (confirmed) and new tabs, through TabsClickListener. */
@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {

    /**
     * Clears the singleton, adds one tab per URL in the given order and saves the manager before
     * setup() creates the screen, so the activity starts with just these tabs; calling it with no
     * URLs gives an empty list.
     */
    static TabsActivity withTabs(String... urls) {
        TabManager tabs = TabManager.getInstance();
        tabs.closeAllTabs();
        for (String url : urls) tabs.newTab(url, false);
        tabs.save(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(TabsActivity.class).setup().get();
    }

    /**
     * Measuring and laying the list out in a 1000 by 2000 box binds its rows, so
     * findViewHolderForAdapterPosition can return them; it is called again after each change so
     * the holders match the adapter's current contents.
     */
    static RecyclerView list(TabsActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvTabs);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void switchCloseAndCloseAll() {
        TabsActivity activity = withTabs("https://a.example/", "https://b.example/", "https://c.example/");
        assertEquals("3 个标签页", ((TextView) activity.findViewById(R.id.tvTabCount)).getText().toString());

        // Closing the middle one of three tabs leaves two, and position 0 is still the first URL,
        // which the row tap below opens.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnClose).performClick();
        assertEquals(2, TabManager.getInstance().getTabCount());
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row tap starts the browser with the tab's URL and id, and that id must be the one the
        // manager now marks as active.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://a.example/", open.getStringExtra("url"));
        assertEquals(TabManager.getInstance().getActiveTabId(), open.getStringExtra("tab_id"));

        // Close all asks for confirmation first, so the positive button of the latest dialog is
        // pressed, and idling the looper lets posted work run before the count is read; with no
        // tabs left the screen opens MainActivity.
        activity = withTabs("https://a.example/", "https://b.example/");
        activity.findViewById(R.id.btnCloseAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, TabManager.getInstance().getTabCount());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
    }

    @Test
    public void newAndIncognitoTabs() {
        // The manager starts empty, so after the tap the new incognito tab is the only tab and
        // get(0) returns it.
        TabsActivity activity = withTabs();
        activity.findViewById(R.id.btnNewIncognito).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("incognito", false));
        TabItem tab = TabManager.getInstance().getTabs().get(0);
        assertTrue(tab.incognito);
        assertEquals(tab.id, open.getStringExtra("tab_id"));
        activity = withTabs();
        activity.findViewById(R.id.btnNewTab).performClick();
        // The default passed here is true, so reading false proves the intent explicitly set
        // incognito to false.
        assertEquals(false, shadowOf(activity).getNextStartedActivity().getBooleanExtra("incognito", true));
        activity = withTabs();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageBrowsedAfterTheTabsScreenKeepsItsTabCurrent() {
        // Starts with no tabs; each page opened in the loop adds a tab, and only the third page is
        // kept.
        withTabs();
        WebBrowserActivity page = null;
        for (String url : new String[]{"https://a.example/", "https://b.example/", "https://c.example/"}) {
            page = WebBrowserActivityTest.open(url);
        }
        page.findViewById(R.id.btnNavTabs).performClick();
        // The tabs screen is built from the intent the page started, then left with back, and the
        // page goes on to a new URL.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        tabs.findViewById(R.id.btnBack).performClick();
        WebBrowserActivityTest.go(page, "https://d.example/next");

        // A fresh tabs screen reads the manager again; position 2 is the third page's tab and must
        // show the host of the URL browsed later, not c.example.
        tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        TextView host = list(tabs).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTabHost);
        assertEquals("d.example", host.getText().toString());
    }
}
