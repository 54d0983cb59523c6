/*
 * Bottom sheet that shows a grid of fourteen browser tools and runs the one tapped. setCurrentPage
 * supplies the page for the bookmark and share tools, and without it they only show a toast. The
 * grid is built from four arrays indexed by tool position, and onToolClick switches on that same
 * index, so all of them must stay in the same order. Most tools dismiss the sheet, then start
 * another activity, call into a hosting WebBrowserActivity or flip a flag in BrowserSettings.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ToolsSheetDialog extends BottomSheetDialogFragment {

    /**
     * Both stay null until setCurrentPage is called, and onToolClick treats a null or empty url as
     * no page.
     */
    private String currentUrl;
    private String currentTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tools_sheet, container, false);

        // 关闭按钮
        root.findViewById(R.id.btnClose).setOnClickListener(new ActivityClickListener(6, this));

        setupToolItems(root);
        return root;
    }

    public void setCurrentPage(String url, String title) {
        this.currentUrl = url;
        this.currentTitle = title;
    }

    private void setupToolItems(View root) {
        GridLayout grid = root.findViewById(R.id.gridTools);

        // Settings are read once here, so the highlighted state reflects the values at the moment
        // the sheet is built.
        BrowserSettings settings = BrowserSettings.load(requireContext());

        // Position i in icons, labels, startColors and active describes the same tool, and the
        // loop below runs to a fixed 14. A tool added to one array must be added to all of them,
        // and the bound must be raised.
        int[] icons = {
            R.drawable.ic_tool_star,         // 收藏
            R.drawable.ic_tool_bookmarks,    // 书签
            R.drawable.ic_tool_history,      // 历史
            R.drawable.ic_tool_download,     // 下载
            R.drawable.ic_tool_scan,         // 扫码
            R.drawable.ic_tool_share,        // 分享
            R.drawable.ic_tool_find,         // 查找
            R.drawable.ic_tool_refresh,      // 刷新
            R.drawable.ic_tool_screenshot,   // 截屏
            R.drawable.ic_tool_incognito,    // 无痕
            R.drawable.ic_tool_pc,           // PC模式
            R.drawable.ic_tool_night,        // 夜间模式
            R.drawable.ic_tool_mine,         // 我的
            R.drawable.ic_tool_gear          // 设置
        };

        int[] labels = {
            R.string.tool_bookmark,
            R.string.tool_bookmarks,
            R.string.tool_history,
            R.string.tool_downloads,
            R.string.tool_scan,
            R.string.tool_share,
            R.string.tool_find,
            R.string.tool_refresh,
            R.string.tool_screenshot,
            R.string.tool_incognito,
            R.string.tool_pc_mode,
            R.string.tool_night_mode,
            R.string.tool_mine,
            R.string.tool_settings
        };

        // 每个工具激活时的主色，渐变起点为其半透明版本
        int[] startColors = {
            0xFFF59E0B,  // 收藏
            0xFFF97316,  // 书签
            0xFF8B5CF6,  // 历史
            0xFF3B82F6,  // 下载
            0xFF10B981,  // 扫码
            0xFF06B6D4,  // 分享
            0xFF6366F1,  // 查找
            0xFF14B8C4,  // 刷新
            0xFFEC4899,  // 截屏
            0xFF64748B,  // 无痕
            0xFF0EA5E9,  // PC模式
            0xFF7C3AED,  // 夜间模式
            0xFF14B8C4,  // 我的
            0xFF6B7280,  // 设置
        };

        // Only the three toggle tools can show as active, and every other entry keeps Java's
        // default false.
        boolean[] active = new boolean[14];
        active[9]  = settings.incognitoMode;   // 无痕模式
        active[10] = settings.pcMode;          // PC模式
        active[11] = settings.nightMode;       // 夜间模式

        for (int i = 0; i < 14; i++) {
            // Each item is inflated against grid for its layout params but attached only by the
            // addView call at the end of the loop.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_tool, grid, false);
            FrameLayout iconContainer = item.findViewById(R.id.iconContainer);
            ImageView icon = item.findViewById(R.id.ivToolIcon);
            TextView label = item.findViewById(R.id.tvToolLabel);

            icon.setImageResource(icons[i]);
            label.setText(labels[i]);

            if (active[i]) {
                // 激活状态：渐变背景
                int start = startColors[i];
                GradientDrawable bg = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[]{start & 0x00FFFFFF | 0xCC000000, start}
                );
                bg.setCornerRadius(dp(18));
                iconContainer.setBackground(bg);
                icon.setColorFilter(Color.WHITE);
            } else {
                // 默认：使用 brand_ink 颜色的图标
                icon.setColorFilter(getResources().getColor(R.color.brand_ink));
            }

            // The loop variable is copied into an effectively final local so the lambda can
            // capture it.
            final int idx = i;
            item.setOnClickListener(v -> onToolClick(idx));
            grid.addView(item);
        }
    }

    private void onToolClick(int index) {
        // A detached fragment has no activity, and requireContext below would throw, so the click
        // is dropped.
        if (getActivity() == null) return;

        // Settings are loaded fresh on each click rather than reusing the copy taken when the grid
        // was built, so toggles act on the current stored values.
        BrowserSettings settings = BrowserSettings.load(requireContext());

        switch (index) {
            case 0: // 收藏
                // Bookmarks are stored as numbered keys plus a count. With count 2 this writes
                // bm_title_2 and bm_url_2 and sets count to 3. The title falls back to the url,
                // and saving the same url twice makes two entries.
                if (currentUrl != null && !currentUrl.isEmpty()) {
                    SharedPreferences bm = requireContext().getSharedPreferences("bookmarks", android.content.Context.MODE_PRIVATE);
                    int count = bm.getInt("count", 0);
                    bm.edit()
                        .putString("bm_title_" + count, currentTitle != null ? currentTitle : currentUrl)
                        .putString("bm_url_" + count, currentUrl)
                        .putInt("count", count + 1)
                        .apply();
                    Toast.makeText(getActivity(), "已添加到收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "请在网页中使用收藏", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 1: // 书签
                dismiss();
                startActivity(new Intent(getActivity(), BookmarksActivity.class));
                break;
            case 2: // 历史
                dismiss();
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case 3: // 下载
                dismiss();
                startActivity(new Intent(getActivity(), DownloadsActivity.class));
                break;
            case 4: // 扫码
                dismiss();
                startActivity(new Intent(getActivity(), ScanActivity.class));
                break;
            case 5: // 分享
                if (currentUrl != null && !currentUrl.isEmpty()) {
                    // ACTION_SEND with text/plain carries only the url, and createChooser makes
                    // the system show the app picker every time.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, currentUrl);
                    startActivity(Intent.createChooser(share, "分享"));
                } else {
                    Toast.makeText(getActivity(), "请在网页中使用分享", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 6: // 查找
                // Find, refresh and screenshot need a WebBrowserActivity host, and any other host
                // gets a toast instead.
                if (getActivity() instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) getActivity()).showFindBar();
                } else {
                    Toast.makeText(getActivity(), "请在网页中使用查找", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 7: // 刷新
                if (getActivity() instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) getActivity()).refreshWebView();
                } else {
                    Toast.makeText(getActivity(), "请在网页中使用刷新", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 8: // 截屏
                if (getActivity() instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) getActivity()).captureScreenshot();
                } else {
                    Toast.makeText(getActivity(), "请在网页中使用截屏", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 9: // 无痕模式
                // 如果在 WebBrowserActivity 中，使用实时切换
                if (getActivity() instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) getActivity()).toggleIncognito();
                    // Settings are reloaded after the toggle so the toast reports the value stored
                    // now, not the copy loaded at the top.
                    settings = BrowserSettings.load(requireContext());
                    Toast.makeText(getActivity(), settings.incognitoMode ? "已进入无痕模式" : "已退出无痕模式", Toast.LENGTH_SHORT).show();
                } else {
                    // Outside the browser, the flag is flipped and saved here directly.
                    settings.incognitoMode = !settings.incognitoMode;
                    settings.save(requireContext());
                    Toast.makeText(getActivity(), settings.incognitoMode ? "已进入无痕模式" : "已退出无痕模式", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 10: // PC模式
                // 如果在 WebBrowserActivity 中，使用实时切换
                if (getActivity() instanceof WebBrowserActivity) {
                    ((WebBrowserActivity) getActivity()).togglePcMode();
                    // Reloaded for the same reason as in the incognito case.
                    settings = BrowserSettings.load(requireContext());
                    Toast.makeText(getActivity(), settings.pcMode ? "PC模式已开启" : "PC模式已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    settings.pcMode = !settings.pcMode;
                    settings.save(requireContext());
                    Toast.makeText(getActivity(), settings.pcMode ? "PC模式已开启" : "PC模式已关闭", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            case 11: // 夜间模式
                // Night mode is handled here whatever the host is. The new default mode is applied
                // app-wide, and the host is recreated so its theme takes effect at once.
                settings.nightMode = !settings.nightMode;
                settings.save(requireContext());
                if (settings.nightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                if (getActivity() != null) getActivity().recreate();
                dismiss();
                break;
            case 12: // 我的
                dismiss();
                // The sheet is dismissed first. An existing MainActivity then switches to the mine
                // page directly, while from any other host MainActivity is brought forward with
                // navigate_to_mine and the current activity finishes.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigateToMine();
                } else {
                    // 启动 MainActivity 并导航到我的页面
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("navigate_to_mine", true);
                    // CLEAR_TOP with SINGLE_TOP delivers the intent to a MainActivity already
                    // below this one instead of creating another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    if (getActivity() != null) getActivity().finish();
                }
                break;
            case 13: // 设置
                dismiss();
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
        }
    }

    /**
     * Static bridge that ActivityClickListener uses to reach the private closeSheet.
     */
    public static void onCloseClick(ToolsSheetDialog dialog, View view) {
        dialog.closeSheet(view);
    }

    private void closeSheet(View v) {
        dismiss();
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest. For example, dp(18) at density 2.75 gives
        // 49.5 + 0.5 = 50.0, which is 50 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
