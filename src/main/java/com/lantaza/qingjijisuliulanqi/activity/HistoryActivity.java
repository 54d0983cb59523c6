/*
 * Lists browsing-history entries from the "history" SharedPreferences file with the highest index
 * first, and opens a tapped entry in WebBrowserActivity. Entries are stored under indexed keys
 * h_url_i and h_title_i, for i below an int "count". loadHistory rebuilds the whole list from
 * these keys on create, on every resume and after clearing. Clearing goes through a confirm dialog
 * and then wipes the entire preferences file. The static helpers take the activity as a parameter
 * and finish it, ask it to confirm clearing, or wipe and reload.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantaza.qingjijisuliulanqi.adapter.BookmarkHistoryAdapter;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityHistoryBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    private ActivityHistoryBinding binding;

    public static void onBackClick(HistoryActivity activity, View view) {
        activity.finish();
    }

    public static void onClearClick(HistoryActivity activity, View view) {
        activity.showClearConfirm();
    }

    public static void onHistoryDialogConfirmed(HistoryActivity activity, DialogInterface dialog, int which) {
        // Clears every key in the file, count included, so the reload reads a count of 0 and shows
        // the empty state.
        activity.getSharedPreferences("history", MODE_PRIVATE).edit().clear().apply();
        activity.loadHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);
        binding.btnBack.setOnClickListener(new HistoryClickListener(this, 0));
        binding.btnClear.setOnClickListener(new HistoryClickListener(this, 1));
        loadHistory();
    }
    @Override public void onResume() {
        super.onResume();
        // Reloading on each resume makes entries written while another screen was open show up. On
        // first start, this repeats the load already done in onCreate.
        loadHistory();
        // Requests a native ad into adContainer, tagged "history", every time the screen resumes.
        OutNativeProcessor.showNativeAd(this, binding.adContainer,
                "history");
    }
    private void loadHistory() {
        SharedPreferences sp = getSharedPreferences("history", MODE_PRIVATE);
        // A missing count yields 0, which gives an empty list.
        int count = sp.getInt("count", 0);
        List<BookmarkHistoryAdapter.Item> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String url   = sp.getString("h_url_" + i, "");
            String title = sp.getString("h_title_" + i, "");
            // Slots with an empty url are skipped, so gaps in the indices never show as blank
            // rows. An empty title falls back to the url.
            if (!url.isEmpty()) items.add(new BookmarkHistoryAdapter.Item(title.isEmpty() ? url : title, url));
        }
        // Slots are read in index order; reversing puts the highest index first. For example, a
        // count of 3 shows slots 2, 1, 0.
        Collections.reverse(items);
        if (items.isEmpty()) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.GONE);
            // The clear button is hidden when there is nothing to clear.
            binding.btnClear.setVisibility(View.GONE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.btnClear.setVisibility(View.VISIBLE);
            // Each load installs a fresh layout manager and adapter instead of updating the
            // previous adapter.
            binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
            binding.rvHistory.setAdapter(new BookmarkHistoryAdapter(items, this::openItemInBrowser));
        }
    }

    private void openItemInBrowser(BookmarkHistoryAdapter.Item item) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("url", item.url);
        // The title passed on is the displayed one, so it equals the url when no title was stored.
        intent.putExtra("title", item.title);
        startActivity(intent);
    }

    private void showClearConfirm() {
        // Only the positive button gets a listener. The negative button passes null, so it just
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("清空历史记录")
                .setMessage("确定要清空所有浏览记录吗？")
                .setPositiveButton("清空", new BaseDialogClickListener(this, 0))
                .setNegativeButton("取消", null).show();
    }
}
