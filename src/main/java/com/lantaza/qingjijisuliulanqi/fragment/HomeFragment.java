/*
 * Runs the browser's home tab: a search box, a scan button, a grid of eight preset site links, a
 * lock indicator and a news list that switches between two sources. Searches and scans first go
 * through OutRewardAdProcessor.showRewardAd and only go ahead in its onRewardEnd callback. After
 * that, doSearch turns the typed text into either a normalised URL or a search URL and opens
 * WebBrowserActivity. The isBaidu flag is the state shared between the tab handlers and the async
 * fetch callbacks: switchTab sets it, setupNews reads it to pick a fetch, and each callback checks
 * it before touching the list.
 */
package com.lantaza.qingjijisuliulanqi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.activity.LockQuickSheetDialog;
import com.lantaza.qingjijisuliulanqi.activity.MainActivity;
import com.lantaza.qingjijisuliulanqi.activity.ScanActivity;
import com.lantaza.qingjijisuliulanqi.activity.WebBrowserActivity;
import com.lantaza.qingjijisuliulanqi.adapter.NewsAdapter;
import com.lantaza.qingjijisuliulanqi.adapter.QuickLinkAdapter;
import com.lantaza.qingjijisuliulanqi.api.DataFetcher;
import com.lantaza.qingjijisuliulanqi.databinding.FragmentHomeBinding;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Fragment
 */
public class HomeFragment extends Fragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; every method that reads it,
     * including onResume and the fetch callbacks, relies on running while the view exists.
     */
    FragmentHomeBinding binding;

    /**
     * Selected news source: true picks fetchBaiduHotSearch, false picks fetchNeteaseNews. It
     * starts true, so the first list loaded is the Baidu one. It lives on the fragment instance,
     * so a recreated view reloads whichever tab was last chosen.
     */
    private boolean isBaidu = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the inflated view hierarchy be released while the fragment
        // instance itself lives on.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad container is refilled each time the tab comes back to
        // the foreground, under the placement key "tab_home".
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_home");
        // Re-reading the lock flag here picks up changes made elsewhere while this tab was paused
        // or hidden.
        updateLockStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        // 搜索按钮
        binding.btnSearch.setOnClickListener(v -> runSearchWithAd(v));

        // 搜索框回车
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            runSearchWithAd(v);
            // Returning true consumes the editor action whatever actionId or event it carries, so
            // every IME action leads to a search attempt.
            return true;
        });

        // 扫一扫
        binding.btnScan.setOnClickListener(v -> runScanWithAd(v));

        // 快捷链接
        setupQuickLinks();

        // 百度/网易 Tab
        binding.tvBaiduTab.setOnClickListener(v -> selectBaiduTab(v));
        binding.tvNeteaseTab.setOnClickListener(v -> selectNeteaseTab(v));

        // 初始数据
        setupNews();

        // 我的按钮
        binding.btnMine.setOnClickListener(v -> openMineTab(v));

        // 锁
        updateLockStatus();
        binding.btnLock.setOnClickListener(v -> showLockSheet(v));
    }

    private void selectBaiduTab(View v) {
        switchTab(true);
    }

    private void selectNeteaseTab(View v) {
        switchTab(false);
    }

    private void openMineTab(View v) {
        // Navigation only happens inside MainActivity; under any other host the tap does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToMine();
        }
    }

    private void showLockSheet(View v) {
        // A fresh sheet is built on each tap. Its lock-change listener calls updateLockStatus, so
        // the header label follows the toggle without waiting for onResume.
        LockQuickSheetDialog dialog = new LockQuickSheetDialog();
        dialog.setOnLockChangeListener(this::updateLockStatus);
        dialog.show(getParentFragmentManager(), "lock_quick_sheet");
    }

    private void updateLockStatus() {
        SharedPreferences prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Reads the flag from the private "app_prefs" file and shows unlocked when the key has
        // never been written.
        boolean enabled = prefs.getBoolean("privacy_lock_enabled", false);
        binding.tvLockStatus.setText(enabled ? "已锁" : "未锁");
        binding.dotLockEnabled.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void runSearchWithAd(View v) {
        // The search waits for onRewardEnd. Because doSearch reads the text box only then, it uses
        // what the field holds when the callback fires, not what it held at tap time.
        OutRewardAdProcessor.showRewardAd(requireActivity(), "search", new IOutRewardCallback() {
            @Override
            public void onRewardEnd() {
                doSearch();
            }
        });
    }

    private void runScanWithAd(View v) {
        OutRewardAdProcessor.showRewardAd(requireActivity(), "scan", new IOutRewardCallback() {
            @Override
            public void onRewardEnd() {
                // ScanActivity is started only from onRewardEnd; if that callback never fires, no
                // scan screen opens.
                startActivity(new Intent(getActivity(), ScanActivity.class));
            }
        });
    }

    /**
     * 快捷链接
     */
    private void openQuickLinkPage(QuickLinkAdapter.QuickLink link) {
        // Opens the tapped link in the in-app browser, with its URL and its display name as the
        // page title.
        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
        intent.putExtra("url", link.url);
        intent.putExtra("title", link.name);
        startActivity(intent);
    }

    private void setupQuickLinks() {
        List<QuickLinkAdapter.QuickLink> links = new ArrayList<>();
        links.add(new QuickLinkAdapter.QuickLink("百度", "https://www.baidu.com", "百", 0xFF2932E1));
        links.add(new QuickLinkAdapter.QuickLink("网易", "https://www.163.com", "网", 0xFFD33A31));
        links.add(new QuickLinkAdapter.QuickLink("微博", "https://m.weibo.cn", "微", 0xFFE6162D));
        links.add(new QuickLinkAdapter.QuickLink("知乎", "https://www.zhihu.com", "知", 0xFF0066FF));
        links.add(new QuickLinkAdapter.QuickLink("哔哩", "https://m.bilibili.com", "B", 0xFFFB7299));
        links.add(new QuickLinkAdapter.QuickLink("淘宝", "https://m.taobao.com", "淘", 0xFFFF5000));
        links.add(new QuickLinkAdapter.QuickLink("京东", "https://m.jd.com", "京", 0xFFE1251B));
        links.add(new QuickLinkAdapter.QuickLink("豆瓣", "https://m.douban.com", "豆", 0xFF2E963B));

        // Four columns, so the eight links above lay out as two rows of four.
        binding.rvQuickLinks.setLayoutManager(new GridLayoutManager(getContext(), 4));
        QuickLinkAdapter adapter = new QuickLinkAdapter(links, this::openQuickLinkPage);
        binding.rvQuickLinks.setAdapter(adapter);
    }

    // ==================== 热搜 ====================

    private void switchTab(boolean baidu) {
        isBaidu = baidu;
        // The flag is set before recolouring and reloading because setupNews and the async
        // callbacks read it. The chosen tab gets R.color.brand and the other gets
        // R.color.muted_foreground.
        binding.tvBaiduTab.setTextColor(getResources().getColor(baidu ? R.color.brand : R.color.muted_foreground));
        binding.tvNeteaseTab.setTextColor(getResources().getColor(!baidu ? R.color.brand : R.color.muted_foreground));
        setupNews();
    }

    private void setupNews() {
        if (isBaidu) {
            fetchBaiduHotSearch();
        } else {
            fetchNeteaseNews();
        }
    }

    final void fetchBaiduHotSearch() {
        // A fresh layout manager and an empty adapter go in first, so the previous list is cleared
        // while the request is in flight and a tap during loading has nothing to act on.
        binding.rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter loadingAdapter = new NewsAdapter(new ArrayList<>(), item -> {});
        binding.rvNews.setAdapter(loadingAdapter);

        DataFetcher.fetchBaiduHotSearch(new DataFetcher.FetchCallback<DataFetcher.HotSearchItem>() {
            @Override
            public void onSuccess(List<DataFetcher.HotSearchItem> items) {
                // Callback may arrive after the fragment is detached; without this check binding
                // could be null and the adapter update would crash. An answer that lands after the
                // other tab was selected is dropped, so it does not replace that tab's list.
                if (!isAdded() || !isBaidu) return;
                List<NewsAdapter.NewsItem> newsItems = new ArrayList<>();
                for (DataFetcher.HotSearchItem item : items) {
                    // Each hot-search item maps to title, URL and hotScore; the score fills the
                    // third NewsItem field, which the Netease path fills with publish times.
                    newsItems.add(new NewsAdapter.NewsItem(item.title, item.url, item.hotScore));
                }
                NewsAdapter adapter = new NewsAdapter(newsItems, item -> openItem(item));
                binding.rvNews.setAdapter(adapter);
            }

            @Override
            public void onError(String error) {
                // On failure a single placeholder row with empty URL and third field is shown.
                // Tapping it calls fetchBaiduHotSearch again, which clears the list and sends a
                // new request.
                if (!isAdded() || !isBaidu) return;
                List<NewsAdapter.NewsItem> errorItems = new ArrayList<>();
                errorItems.add(new NewsAdapter.NewsItem("加载失败，点击重试", "", ""));
                NewsAdapter adapter = new NewsAdapter(errorItems, item -> retryFetch(item));
                binding.rvNews.setAdapter(adapter);
            }

            private void retryFetch(NewsAdapter.NewsItem item) {
                fetchBaiduHotSearch();
            }

            private void openItem(NewsAdapter.NewsItem item) {
                Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                intent.putExtra("url", item.url);
                intent.putExtra("title", item.title);
                startActivity(intent);
            }
        });
    }

    final void fetchNeteaseNews() {
        binding.rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter loadingAdapter = new NewsAdapter(new ArrayList<>(), item -> {});
        binding.rvNews.setAdapter(loadingAdapter);
        DataFetcher.fetchNeteaseNews(new DataFetcher.FetchCallback<DataFetcher.NewsFlowItem>() {
            @Override
            public void onSuccess(List<DataFetcher.NewsFlowItem> items) {
                // Same guard as the Baidu fetch with the flag inverted: a Netease result is
                // dropped once isBaidu is true again.
                if (!isAdded() || isBaidu) return;
                List<NewsAdapter.NewsItem> newsItems = new ArrayList<>();
                for (DataFetcher.NewsFlowItem item : items) {
                    // A null ptime becomes an empty string, so the third NewsItem field is never
                    // null; an empty one stays empty.
                    String time = (item.ptime != null && !item.ptime.isEmpty()) ? item.ptime : "";
                    newsItems.add(new NewsAdapter.NewsItem(item.title, item.url, time));
                }
                NewsAdapter adapter = new NewsAdapter(newsItems, item -> openItem(item));
                binding.rvNews.setAdapter(adapter);
            }

            @Override
            public void onError(String error) {
                // Failure shows one retry row. Tapping it reruns fetchNeteaseNews, which resets
                // the list to empty before requesting again.
                if (!isAdded() || isBaidu) return;
                List<NewsAdapter.NewsItem> errorItems = new ArrayList<>();
                errorItems.add(new NewsAdapter.NewsItem("加载失败，点击重试", "", ""));
                NewsAdapter adapter = new NewsAdapter(errorItems, item -> retryFetch(item));
                binding.rvNews.setAdapter(adapter);
            }

            private void retryFetch(NewsAdapter.NewsItem item) {
                fetchNeteaseNews();
            }

            private void openItem(NewsAdapter.NewsItem item) {
                Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                intent.putExtra("url", item.url);
                intent.putExtra("title", item.title);
                startActivity(intent);
            }
        });
    }

    private void doSearch() {
        // The input is trimmed, so a blank or whitespace-only query returns without opening
        // anything.
        String query = binding.etSearch.getText().toString().trim();
        if (query.isEmpty()) return;

        String targetUrl;
        if (isUrl(query)) {
            targetUrl = normalizeUrl(query);
        } else {
            BrowserSettings settings = BrowserSettings.load(requireContext());
            targetUrl = settings.getSearchUrl(query);
        }
        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
        intent.putExtra("url", targetUrl);
        // The title extra is the query as typed, not the resolved URL.
        intent.putExtra("title", query);
        startActivity(intent);
        // The box is cleared only after a page was launched, so an empty query leaves it
        // untouched.
        binding.etSearch.setText("");
    }

    private boolean isUrl(String text) {
        String trimmed = text.trim();
        // Any space rules out a URL, so multi-word input always goes to the search URL.
        if (trimmed.isEmpty() || trimmed.contains(" ")) {
            return false;
        }
        // Accepts an explicit http or https scheme, or dot-separated word/hyphen labels at the
        // start. So "m.example.com/path" and "a-b.cn" count as URLs, but "localhost" does not,
        // since at least one dot is needed. Digits are word characters, so "3.14" also passes.
        return trimmed.matches("^(https?://).*")
                || trimmed.matches("^[\\w-]+(\\.[\\w-]+)+.*$");
    }

    private String normalizeUrl(String text) {
        String trimmed = text.trim();
        if (!trimmed.matches("^https?://.*")) {
            trimmed = "https://" + trimmed;
        }
        return trimmed;
    }
}
