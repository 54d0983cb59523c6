/*
 * Runs the browser's settings screen: it loads a BrowserSettings object into the settings field
 * and mirrors it in the switches and value labels. Each control reports through
 * SettingsClickListener, SettingsCheckedChangeListener or one of the dialog listener classes, each
 * built with this activity and an int code. The handler methods here change one field and call
 * settings.save right away, so nothing waits for the screen to close. onResume reloads the
 * settings and redraws the whole UI, so changes made on other screens show up on return. The
 * default-browser row checks which app resolves a plain http link, then offers the role request or
 * the system default-apps screen.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.databinding.ActivitySettingsBinding;
import com.lantaza.qingjijisuliulanqi.utils.SystemBarUtil;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

public class SettingsActivity extends BaseActivity {

    /**
     * Loaded in onCreate and again in every onResume; every handler mutates this same instance and
     * persists it at once with save(this).
     */
    private com.lantaza.qingjijisuliulanqi.utils.BrowserSettings settings;
    /**
     * Registered once in onCreate; its callback only redraws the default-browser label, whatever
     * result code comes back.
     */
    private androidx.activity.result.ActivityResultLauncher<Intent> requestBrowserRole;
    private ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtil.enableEdgeToEdge(this);
        SystemBarUtil.setLightStatusBar(this, true);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBarUtil.applyStatusBarPadding(binding.layoutHeader);

        binding.btnBack.setOnClickListener(new SettingsClickListener(this, 0));

        settings = com.lantaza.qingjijisuliulanqi.utils.BrowserSettings.load(this);
        // refreshUI runs before any switch listener is attached, so pushing the loaded states into
        // the switches here writes nothing back. The result launcher below is registered here in
        // onCreate because an activity-result registration has to happen before the activity
        // reaches STARTED.
        refreshUI();

        // 注册默认浏览器选择结果接收器
        requestBrowserRole = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 设置完成后刷新 UI
                    refreshDefaultBrowserStatus();
                }
        );

        // 搜索引擎
        binding.itemSearchEngine.setOnClickListener(new SettingsClickListener(this, 6));

        // 字体大小
        binding.itemFontSize.setOnClickListener(new SettingsClickListener(this, 7));

        // 下载路径
        binding.itemDownloadPath.setOnClickListener(v -> showDownloadPathDialog());

        // 无图模式
        binding.switchNoImage.setChecked(settings.noImageMode);
        // Each switch gets its state before its listener, so this setChecked triggers no save.
        // Later setChecked calls from refreshUI in onResume reach the listener only when the
        // switch's state actually changes, and the listener then saves the value just loaded.
        binding.switchNoImage.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));

        // 恢复标签页
        binding.switchRestoreTabs.setChecked(settings.restoreLastTabs);
        binding.switchRestoreTabs.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 1));

        // 夜间模式
        binding.switchNightMode.setChecked(settings.nightMode);
        binding.switchNightMode.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 2));

        // PC 模式
        binding.switchPcMode.setChecked(settings.pcMode);
        binding.switchPcMode.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 3));

        // 广告拦截
        binding.switchAdBlock.setChecked(settings.adBlock);
        binding.switchAdBlock.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 4));

        // JavaScript
        binding.switchJS.setChecked(settings.javaScriptEnabled);
        binding.switchJS.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 5));

        // 隐私锁
        binding.itemPrivacyLock.setOnClickListener(new SettingsClickListener(this, 1));

        // 默认浏览器
        binding.itemDefaultBrowser.setOnClickListener(new SettingsClickListener(this, 2));

        // 清除缓存
        binding.itemClearCache.setOnClickListener(new SettingsClickListener(this, 3));

        // 清除历史记录
        binding.itemClearHistory.setOnClickListener(new SettingsClickListener(this, 4));

        // 清除 Cookies
        binding.itemClearCookies.setOnClickListener(new SettingsClickListener(this, 5));
    }

    void onNoImageModeChanged(CompoundButton button, boolean on) {
        settings.noImageMode = on;
        settings.save(this);
    }

    void onRestoreTabsChanged(CompoundButton button, boolean on) {
        settings.restoreLastTabs = on;
        settings.save(this);
    }

    /**
     * setDefaultNightMode applies to the whole app, and AppCompat recreates running activities
     * when the mode changes, so this screen is rebuilt and reloads the settings that were just
     * saved.
     */
    void onNightModeChanged(CompoundButton button, boolean on) {
        settings.nightMode = on;
        settings.save(this);
        if (on) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    void onPcModeChanged(CompoundButton button, boolean on) {
        settings.pcMode = on;
        settings.save(this);
    }

    void onAdBlockChanged(CompoundButton button, boolean on) {
        settings.adBlock = on;
        settings.save(this);
    }

    void onJavaScriptChanged(CompoundButton button, boolean on) {
        settings.javaScriptEnabled = on;
        settings.save(this);
    }

    void onPrivacyLockClick(View v) {
        startActivity(new Intent(this, PrivacyLockSetupActivity.class));
    }

    void onClearCacheClick(View v) {
        // Each clear action uses the same pattern: a confirm dialog whose positive button goes
        // through SettingsDialogListener with its own code. The null negative listener just
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("清除缓存？")
                .setPositiveButton("清除", new SettingsDialogListener(this, 3))
                .setNegativeButton("取消", null)
                .show();
    }

    void onCacheClearConfirmed(DialogInterface dialog, int which) {
        Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    void onClearHistoryClick(View v) {
        new AlertDialog.Builder(this)
                .setTitle("清除历史记录？")
                .setPositiveButton("清除", new SettingsDialogListener(this, 1))
                .setNegativeButton("取消", null)
                .show();
    }

    void onClearHistoryConfirmed(DialogInterface dialog, int which) {
        // Wipes every key in the "history" preferences file. apply writes asynchronously, so the
        // toast can appear before the disk write finishes.
        getSharedPreferences("history", MODE_PRIVATE).edit().clear().apply();
        Toast.makeText(this, "历史记录已清除", Toast.LENGTH_SHORT).show();
    }

    void onClearCookiesClick(View v) {
        new AlertDialog.Builder(this)
                .setTitle("清除 Cookies？")
                .setPositiveButton("清除", new SettingsDialogListener(this, 0))
                .setNegativeButton("取消", null)
                .show();
    }

    void onClearCookiesConfirmed(DialogInterface dialog, int which) {
        // removeAllCookies runs asynchronously, and with a null callback nothing reports when the
        // removal has finished.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        Toast.makeText(this, "Cookies 已清除", Toast.LENGTH_SHORT).show();
    }

    private void refreshUI() {
        binding.tvSearchEngineValue.setText(settings.searchEngine);
        // fontSize is stored as a bare percentage, so 120 is shown as "120%".
        binding.tvFontSizeValue.setText(settings.fontSize + "%");
        binding.tvDownloadPathValue.setText(settings.downloadPath);
        binding.switchJS.setChecked(settings.javaScriptEnabled);
        binding.switchNoImage.setChecked(settings.noImageMode);
        binding.switchRestoreTabs.setChecked(settings.restoreLastTabs);
        binding.switchNightMode.setChecked(settings.nightMode);
        binding.switchPcMode.setChecked(settings.pcMode);
        binding.switchAdBlock.setChecked(settings.adBlock);
        refreshDefaultBrowserStatus();
    }

    void showSearchEngineDialog() {
        // The tapped label itself becomes settings.searchEngine, so these display strings are
        // exactly what gets persisted and shown in tvSearchEngineValue.
        String[] engines = {"百度", "必应", "搜狗", "360搜索", "DuckDuckGo"};
        new AlertDialog.Builder(this)
                .setTitle("选择搜索引擎")
                .setItems(engines, new SettingsListDialogListener(this, engines, 0))
                .show();
    }

    void onSearchEngineSelected(String[] engines, DialogInterface dialog, int which) {
        // which is the index of the tapped item, in the same order as engines, so the
        // stored name is exactly the label shown.
        settings.searchEngine = engines[which];
        settings.save(this);
        binding.tvSearchEngineValue.setText(engines[which]);
        Toast.makeText(this, "已切换为" + engines[which], Toast.LENGTH_SHORT).show();
    }

    void showFontSizeDialog() {
        String[] sizes = {"小 (80%)", "标准 (100%)", "大 (120%)", "特大 (140%)", "超大 (160%)"};
        // Kept parallel to sizes. The tapped index picks both, e.g. which = 2 stores 120 and shows
        // "120%".
        int[] values = {80, 100, 120, 140, 160};
        new AlertDialog.Builder(this)
                .setTitle("字体大小")
                .setItems(sizes, new SettingsPayloadDialogListener(this, values, 0))
                .show();
    }

    /**
     * which comes from the five-entry list in showFontSizeDialog, so it is 0..4 here; for example,
     * which = 0 stores 80 and shows "80%".
     */
    void onFontSizeSelected(int[] values, DialogInterface dialog, int which) {
        settings.fontSize = values[which];
        settings.save(this);
        binding.tvFontSizeValue.setText(values[which] + "%");
    }

    /**
     * Returns early with a toast if this package already handles http links by default. Otherwise
     * it asks for confirmation, and onSetDefaultBrowserConfirmed does the rest.
     */
    void requestDefaultBrowser() {
        // 检查当前是否已是默认浏览器
        boolean isDefault = false;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.example.com"));
            // MATCH_DEFAULT_ONLY asks for the default handler. When the user has not picked a
            // default, Android usually resolves to its chooser activity, whose package is not
            // ours, so isDefault stays false. Any exception also leaves it false.
            android.content.pm.ResolveInfo resolveInfo = getPackageManager().resolveActivity(browserIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                isDefault = resolveInfo.activityInfo.packageName.equals(getPackageName());
            }
        } catch (Exception ignored) {

        }

        if (isDefault) {
            Toast.makeText(this, "已经是默认浏览器", Toast.LENGTH_SHORT).show();
            return;
        }

        // 弹窗提示用户
        new AlertDialog.Builder(this)
                .setTitle("设为默认浏览器？")
                .setMessage("系统将使用轻翼极速浏览器打开网页链接")
                .setPositiveButton("去设置", new SettingsDialogListener(this, 2))
                .setNegativeButton("取消", null)
                .show();
    }

    void onSetDefaultBrowserConfirmed(DialogInterface dialog, int which) {
        // RoleManager exists only from API 29 (Q). Below that, or when the helper reports no
        // browser role, the system default-apps settings screen opens instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            if (roleManager != null && BrowserRoleHelper.isBrowserRoleAvailable(roleManager)) {
                // 请求 BROWSER 角色
                Intent roleIntent = BrowserRoleHelper.createBrowserRoleIntent(roleManager);
                // Launching through requestBrowserRole makes its callback refresh the label as
                // soon as the role dialog closes.
                requestBrowserRole.launch(roleIntent);
            } else {
                // RoleManager 不可用，用 ACTION_MANAGE_DEFAULT_APPS_SETTINGS 兜底
                Intent fallback = new Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                // startActivity returns no result here, so the label is only updated by refreshUI
                // in onResume once the user comes back.
                startActivity(fallback);
            }
        } else {
            // Android 9 及以下：用 ACTION_MANAGE_DEFAULT_APPS_SETTINGS
            Intent fallback = new Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            startActivity(fallback);
        }
    }

    /**
     * Uses the same http resolve check as requestDefaultBrowser. A match with our package shows
     * 已设置 in the brand colour with no background. A different package, no resolution or any
     * exception all show the 去设置 badge styling.
     */
    private void refreshDefaultBrowserStatus() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.example.com"));
            android.content.pm.ResolveInfo resolveInfo = getPackageManager().resolveActivity(browserIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                String defaultPkg = resolveInfo.activityInfo.packageName;
                if (defaultPkg.equals(getPackageName())) {
                    binding.tvDefaultBrowserValue.setText("已设置");
                    binding.tvDefaultBrowserValue.setTextColor(getResources().getColor(R.color.brand));
                    binding.tvDefaultBrowserValue.setBackground(null);
                } else {
                    binding.tvDefaultBrowserValue.setText("去设置");
                    binding.tvDefaultBrowserValue.setTextColor(getResources().getColor(R.color.brand_ink));
                    binding.tvDefaultBrowserValue.setBackgroundResource(R.drawable.bg_brand_soft_badge);
                }
            } else {
                binding.tvDefaultBrowserValue.setText("去设置");
                binding.tvDefaultBrowserValue.setTextColor(getResources().getColor(R.color.brand_ink));
                binding.tvDefaultBrowserValue.setBackgroundResource(R.drawable.bg_brand_soft_badge);
            }
        } catch (Exception ignored) {
            binding.tvDefaultBrowserValue.setText("去设置");
            binding.tvDefaultBrowserValue.setTextColor(getResources().getColor(R.color.brand_ink));
            binding.tvDefaultBrowserValue.setBackgroundResource(R.drawable.bg_brand_soft_badge);
        }
    }

    private void showDownloadPathDialog() {
        // As with search engines, the tapped label string is saved verbatim as
        // settings.downloadPath and shown as-is in tvDownloadPathValue.
        String[] paths = {
                "/存储/轻翼浏览器/下载",
                "/存储/Download",
                "/存储/DCIM/轻翼",
                "/SD卡/轻翼浏览器"
        };
        new AlertDialog.Builder(this)
                .setTitle("下载路径")
                .setItems(paths, new SettingsListDialogListener(this, paths, 1))
                .show();
    }

    void onDownloadPathSelected(String[] paths, DialogInterface dialog, int which) {
        // which indexes paths in display order, so the stored path is the label that was
        // tapped.
        settings.downloadPath = paths[which];
        settings.save(this);
        binding.tvDownloadPathValue.setText(paths[which]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up changes made while this activity was stopped, for example on the
        // privacy-lock screen. refreshUI then pushes them into every switch and label.
        settings = com.lantaza.qingjijisuliulanqi.utils.BrowserSettings.load(this);
        refreshUI();
        // Requests a native ad into adContainer on every resume, tagged "settings".
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "settings");
    }
}
