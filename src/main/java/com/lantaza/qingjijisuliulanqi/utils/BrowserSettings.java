/*
 * Maps ten preference keys, one per public field, to their defaults in load and writes them back
 * in save. getSearchUrl turns a query into a search URL for the chosen engine. A loaded object is
 * detached from storage: changes stay in memory until save runs.
 */
package com.lantaza.qingjijisuliulanqi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The browser's settings, kept in the "browser_settings" preferences file. Screens load a copy,
 * change its fields and save it back.
 */
public class BrowserSettings {

    /**
     * Both load and save use this name, so they always refer to the same preferences file.
     */
    private static final String PREFS = "browser_settings";

    /** One of the names offered by the settings screen: 百度, 必应, 搜狗, 360搜索, DuckDuckGo. */
    public String searchEngine;
    /** Text zoom in percent. */
    public int fontSize;
    public String downloadPath;
    public boolean javaScriptEnabled;
    public boolean noImageMode;
    public boolean restoreLastTabs;
    public boolean nightMode;
    public boolean pcMode;
    public boolean adBlock;
    public boolean incognitoMode;

    /**
     * Each call reads the file afresh and returns a new object. Absent keys take the defaults
     * below; for example, a fresh install gets 100 percent text, JavaScript on, and the engine
     * name that getSearchUrl's default branch also serves.
     */
    public static BrowserSettings load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        BrowserSettings s = new BrowserSettings();
        s.searchEngine = sp.getString("searchEngine", "百度");
        s.fontSize = sp.getInt("fontSize", 100);
        s.downloadPath = sp.getString("downloadPath", "/存储/轻翼浏览器/下载");
        s.javaScriptEnabled = sp.getBoolean("javaScriptEnabled", true);
        s.noImageMode = sp.getBoolean("noImageMode", false);
        s.restoreLastTabs = sp.getBoolean("restoreLastTabs", false);
        s.nightMode = sp.getBoolean("nightMode", false);
        s.pcMode = sp.getBoolean("pcMode", false);
        s.adBlock = sp.getBoolean("adBlock", false);
        s.incognitoMode = sp.getBoolean("incognitoMode", false);
        return s;
    }

    /**
     * apply queues the write asynchronously. A null searchEngine or downloadPath removes that key,
     * so the next load restores its default.
     */
    public void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("searchEngine", searchEngine)
                .putInt("fontSize", fontSize)
                .putString("downloadPath", downloadPath)
                .putBoolean("javaScriptEnabled", javaScriptEnabled)
                .putBoolean("noImageMode", noImageMode)
                .putBoolean("restoreLastTabs", restoreLastTabs)
                .putBoolean("nightMode", nightMode)
                .putBoolean("pcMode", pcMode)
                .putBoolean("adBlock", adBlock)
                .putBoolean("incognitoMode", incognitoMode)
                .apply();
    }

    /** The search page of the chosen engine for query. */
    public String getSearchUrl(String query) {
        String base;
        // Matches the exact stored text. Any other value, including the default name, falls to the
        // default branch.
        switch (searchEngine) {
            case "必应": base = "https://www.bing.com/search?q="; break;
            case "搜狗": base = "https://www.sogou.com/web?query="; break;
            case "360搜索": base = "https://www.so.com/s?q="; break;
            case "DuckDuckGo": base = "https://duckduckgo.com/?q="; break;
            default: base = "https://www.baidu.com/s?wd="; break;
        }
        // Uri.encode percent-encodes the query, including spaces. For example, query "a b" with
        // DuckDuckGo gives the DuckDuckGo base followed by a%20b.
        return base + Uri.encode(query);
    }
}
