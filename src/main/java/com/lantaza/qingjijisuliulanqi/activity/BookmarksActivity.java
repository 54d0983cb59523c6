/*
 * Reuses the history layout as a bookmark list with the clear button hidden. Each onResume
 * rebuilds the list from the bookmarks preferences file, so bookmarks added elsewhere show up on
 * return. Tapping an item opens WebBrowserActivity with the item's url and title as extras.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantaza.qingjijisuliulanqi.adapter.BookmarkHistoryAdapter;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.List;

/** Lists the "bookmarks" file that the tools sheet and the browser write; a tap opens the page. */
public class BookmarksActivity extends AppCompatActivity {

    private ActivityHistoryBinding binding;

    public static void onBackButtonClicked(BookmarksActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("书签");
        binding.btnClear.setVisibility(View.GONE);
        binding.btnBack.setOnClickListener(new ActivityClickListener(1, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences bm = getSharedPreferences("bookmarks", MODE_PRIVATE);
        // Bookmarks are stored as a count plus the keys bm_url_i and bm_title_i for i from 0 to
        // count-1.
        int count = bm.getInt("count", 0);
        List<BookmarkHistoryAdapter.Item> items = new ArrayList<>();
        // Walks from the highest index down; with count 3 the list order is 2, 1, 0.
        for (int i = count - 1; i >= 0; i--) {
            String url = bm.getString("bm_url_" + i, "");
            // Entries with an empty URL are skipped; a missing title falls back to the URL.
            if (!url.isEmpty()) items.add(new BookmarkHistoryAdapter.Item(bm.getString("bm_title_" + i, url), url));
        }
        // The empty view shows only when no entry survives this filtering, even if count is above
        // 0.
        binding.layoutEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(new BookmarkHistoryAdapter(items, item -> {
            Intent intent = new Intent(this, WebBrowserActivity.class);
            intent.putExtra("url", item.url);
            intent.putExtra("title", item.title);
            startActivity(intent);
        }));
    }
}
