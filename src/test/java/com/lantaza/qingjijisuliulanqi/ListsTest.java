/*
 * Builds BookmarksActivity, HistoryActivity and DownloadsActivity over data written beforehand to
 * their preferences or download folder. It taps rows and checks the started intent's extras,
 * clears history through its confirm dialog, and filters downloads with the chip row. The laidOut
 * helper forces a RecyclerView layout so view holders exist before a row is tapped.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.activity.BookmarksActivity;
import com.lantaza.qingjijisuliulanqi.activity.DownloadsActivity;
import com.lantaza.qingjijisuliulanqi.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Bookmarks and history open their pages, history clears, downloads filter by category. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Forces a measure and a 1000 by 2000 layout so adapter positions get bound view holders.
     * Without a layout, findViewHolderForAdapterPosition has nothing to return.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /**
     * Taps the holder at adapter position 0 and returns the next started intent, which is null if
     * the tap started nothing.
     */
    static Intent tapFirst(android.app.Activity activity, int listId) {
        laidOut(activity.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bookmarksAndHistoryOpenAndClear() {
        Context app = RuntimeEnvironment.getApplication();
        // Bookmarks are stored as a count plus indexed bm_title_i and bm_url_i keys. Index 1 holds
        // New, so New appearing at position 0 shows the list runs newest first.
        app.getSharedPreferences("bookmarks", 0).edit().putInt("count", 2).putString("bm_title_0", "Old")
                .putString("bm_url_0", "https://old.example/").putString("bm_title_1", "New").putString("bm_url_1", "https://new.example/").commit();
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
        assertEquals("https://new.example/", tapFirst(bookmarks, R.id.rvHistory).getStringExtra("url"));
        bookmarks.findViewById(R.id.btnBack).performClick();
        assertEquals(true, bookmarks.isFinishing());

        // Index 1 has an empty title, so the opened page's title extra falls back to its URL. Its
        // being at position 0 again shows newest first.
        app.getSharedPreferences("history", 0).edit().putInt("count", 2).putString("h_url_0", "https://a.example/")
                .putString("h_title_0", "A").putString("h_url_1", "https://b.example/").putString("h_title_1", "").commit();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Intent open = tapFirst(history, R.id.rvHistory);
        assertEquals("https://b.example/", open.getStringExtra("title"));
        // The clear button only asks first. The positive button confirms, and the looper is idled
        // so the clearing runs before the count is read.
        history.findViewById(R.id.btnClear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, app.getSharedPreferences("history", 0).getInt("count", 0));
        // Once the count is 0, the empty layout is shown instead of the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.layoutEmpty).getVisibility());
    }

    @Test
    public void downloadsByCategory() throws Exception {
        // Files are created directly in the folder the activity lists: one image, one document and
        // one with an unknown extension.
        File dir = DownloadsActivity.downloadDir(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"a.png", "b.pdf", "c.bin"}) new File(dir, name).createNewFile();
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvFiles);
        assertEquals(3, files.getAdapter().getItemCount());
        LinearLayout chips = activity.findViewById(R.id.layoutChips);
        // Each chip index selects a category. Chip 1 keeps one file, chip 4 keeps only b.pdf, chip
        // 6 keeps c.bin, and chip 2 keeps none, which shows the empty text.
        chips.getChildAt(1).performClick();
        assertEquals(1, files.getAdapter().getItemCount());
        chips.getChildAt(4).performClick();
        assertEquals("b.pdf", ((android.widget.TextView) laidOut(files).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvItemTitle)).getText().toString());
        chips.getChildAt(6).performClick();
        assertEquals("file://" + new File(dir, "c.bin").getAbsolutePath(), tapFirst(activity, R.id.rvFiles).getStringExtra("url"));
        chips.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }
}
