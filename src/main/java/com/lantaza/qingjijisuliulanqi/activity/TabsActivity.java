/*
 * Tab switcher screen that reads tabs from the shared TabManager and shows them two per row. A
 * click becomes a TabManager change followed by save. Opening a tab, creating a normal or
 * incognito tab, and closing all tabs each launch another activity and finish this one, while
 * closing a single tab stays here and redraws. The tabs are loaded in onCreate and again in
 * onResume.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lantaza.qingjijisuliulanqi.adapter.TabAdapter;
import com.lantaza.qingjijisuliulanqi.databinding.ActivityTabsBinding;
import com.lantaza.qingjijisuliulanqi.model.TabItem;
import com.lantaza.qingjijisuliulanqi.model.TabManager;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class TabsActivity extends BaseActivity {

    private ActivityTabsBinding binding;
    private TabManager tabManager;
    private TabAdapter tabAdapter;

    /**
     * These static bridges let TabsClickListener, a separate class, reach the private handlers
     * below, and each one simply forwards to the instance.
     */
    public static void openNewTab(TabsActivity activity, View view) {
        activity.openNewTab(view);
    }

    public static void openIncognitoTab(TabsActivity activity, View view) {
        activity.openIncognitoTab(view);
    }

    public static void onCloseAllConfirmed(TabsActivity activity, DialogInterface dialog, int which) {
        activity.closeAllTabsAndOpenMain();
    }

    public static void confirmCloseAll(TabsActivity activity, View view) {
        activity.confirmCloseAll(view);
    }

    public static void onBackButtonClick(TabsActivity activity, View view) {
        activity.goBack(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);

        binding = ActivityTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);
        SystemBarUtil.applyNavigationBarPadding(binding.layoutBottom);

        // getInstance hands back one shared object, and load(this) runs before setupRecyclerView
        // and refreshUI, which read the tab list from it.
        tabManager = TabManager.getInstance();
        tabManager.load(this);

        setupRecyclerView();
        setupClickListeners();
        refreshUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        tabManager.load(this);
        // Loading again on each resume lets the list show changes made while another screen was in
        // front.
        refreshUI();

        OutNativeProcessor.showNativeAd(this, binding.adContainer, "tabs");

    }

    private void setupRecyclerView() {
        tabAdapter = new TabAdapter();
        binding.rvTabs.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvTabs.setAdapter(tabAdapter);

        // The active tab is saved before the browser starts and this screen finishes. url is
        // passed only when non-empty and title only when non-null, so a blank new tab arrives
        // without a url extra.
        tabAdapter.setOnTabClickListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(TabItem tab) {
                // 打开选中的标签页并传递其信息
                tabManager.setActiveTab(tab.id);
                tabManager.save(TabsActivity.this);

                Intent intent = new Intent(TabsActivity.this, WebBrowserActivity.class);
                intent.putExtra("tab_id", tab.id);
                if (tab.url != null && !tab.url.isEmpty()) {
                    intent.putExtra("url", tab.url);
                }
                if (tab.title != null) {
                    intent.putExtra("title", tab.title);
                }
                intent.putExtra("incognito", tab.incognito);
                startActivity(intent);
                finish();
            }

            @Override
            public void onTabClose(TabItem tab) {
                // Closing one tab keeps this screen open, and refreshUI switches to the empty view
                // if that was the last tab.
                tabManager.closeTab(tab.id);
                tabManager.save(TabsActivity.this);
                refreshUI();
            }
        });
    }

    private void setupClickListeners() {
        // Selectors 0 to 3 match the cases in TabsClickListener: back, close all, new tab and new
        // incognito tab.
        binding.btnBack.setOnClickListener(new TabsClickListener(this, 0));
        binding.btnCloseAll.setOnClickListener(new TabsClickListener(this, 1));
        binding.btnNewTab.setOnClickListener(new TabsClickListener(this, 2));
        binding.btnNewIncognito.setOnClickListener(new TabsClickListener(this, 3));
    }

    private void goBack(View v) {
        finish();
    }

    private void confirmCloseAll(View v) {
        // With no tabs there is nothing to close, so no dialog appears.
        if (tabManager.getTabCount() == 0) return;
        new AlertDialog.Builder(this)
            .setTitle("关闭全部标签页？")
            .setPositiveButton("全部关闭", new BaseDialogClickListener(this, 3))
            .setNegativeButton("取消", null)
            .show();
    }

    private void closeAllTabsAndOpenMain() {
        tabManager.closeAllTabs();
        tabManager.save(this);
        refreshUI();
        // 关闭全部标签后回到主页面
        Intent intent = new Intent(TabsActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack and removes
        // the screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void openNewTab(View v) {
        // The empty string starts the tab with no page, and it is saved before the browser
        // launches.
        TabItem tab = tabManager.newTab("", false);
        tabManager.save(this);
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("tab_id", tab.id);
        intent.putExtra("incognito", false);
        startActivity(intent);
        finish();
    }

    private void openIncognitoTab(View v) {
        // Same as openNewTab, except that both the tab and the extra are marked incognito.
        TabItem tab = tabManager.newTab("", true);
        tabManager.save(this);
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("tab_id", tab.id);
        intent.putExtra("incognito", true);
        startActivity(intent);
        finish();
    }

    private void refreshUI() {
        int count = tabManager.getTabCount();
        // With 3 tabs this shows "3 个标签页". With 0 it switches to the empty layout and skips
        // setData, so the adapter keeps its last rows while hidden.
        binding.tvTabCount.setText(count + " 个标签页");

        if (count == 0) {
            binding.rvTabs.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.rvTabs.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            tabAdapter.setData(tabManager.getTabs(), tabManager.getActiveTabId());
        }
    }
}
