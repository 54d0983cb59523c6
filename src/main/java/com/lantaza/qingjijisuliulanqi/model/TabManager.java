/*
 * Holds an ordered in-memory list of tabs plus the active tab's id, shared through one lazily
 * created instance. load replaces the list from stored JSON and save writes it back, so changes
 * made with newTab, setActiveTab, closeTab and closeAllTabs last only until save is called.
 */
package com.lantaza.qingjijisuliulanqi.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The open tabs and the active one, kept in the "tabs" preferences file. */
public class TabManager {
    /**
     * getInstance is synchronized, so concurrent first calls still create one instance.
     */
    private static TabManager instance;

    private final List<TabItem> tabs = new ArrayList<>();
    private String activeTabId;

    public static synchronized TabManager getInstance() {
        if (instance == null) instance = new TabManager();
        return instance;
    }

    /**
     * Clears the current list before reading, so repeated calls do not duplicate tabs.
     */
    public void load(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tabs", Context.MODE_PRIVATE);
        tabs.clear();
        activeTabId = sp.getString("active", null);
        try {
            // A missing key reads as an empty array. Each entry must have an id; url and title
            // default to empty text and incognito to false.
            JSONArray array = new JSONArray(sp.getString("list", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                tabs.add(new TabItem(o.getString("id"), o.optString("url"), o.optString("title"), o.optBoolean("incognito")));
            }
        } catch (JSONException e) {
            // One bad entry discards every tab read so far, leaving an empty list. The active id
            // read above keeps its value.
            tabs.clear();
        }
    }

    public void save(Context context) {
        JSONArray array = new JSONArray();
        try {
            for (TabItem tab : tabs) {
                array.put(new JSONObject().put("id", tab.id).put("url", tab.url)
                        .put("title", tab.title).put("incognito", tab.incognito));
            }
        } catch (JSONException ignored) {
        }
        // apply writes asynchronously. A null active id removes that key, which load then reads
        // back as null.
        context.getSharedPreferences("tabs", Context.MODE_PRIVATE).edit()
                .putString("list", array.toString()).putString("active", activeTabId).apply();
    }

    public TabItem newTab(String url, boolean incognito) {
        // Each new tab gets a random UUID id and an empty title, and becomes active at once.
        TabItem tab = new TabItem(UUID.randomUUID().toString(), url, "", incognito);
        tabs.add(tab);
        activeTabId = tab.id;
        return tab;
    }

    public TabItem getTab(String id) {
        for (TabItem tab : tabs) {
            if (tab.id.equals(id)) return tab;
        }
        return null;
    }

    public void setActiveTab(String id) {
        activeTabId = id;
    }

    /** Closing the active tab makes the last remaining tab active. */
    public void closeTab(String id) {
        // An unknown id makes getTab return null, and remove(null) then changes nothing.
        tabs.remove(getTab(id));
        if (id.equals(activeTabId)) {
            // For example, with tabs A, B, C and B active, closing B leaves A, C and makes C
            // active. Closing a tab that is not active keeps the current active id.
            activeTabId = tabs.isEmpty() ? null : tabs.get(tabs.size() - 1).id;
        }
    }

    public void closeAllTabs() {
        tabs.clear();
        activeTabId = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public List<TabItem> getTabs() {
        // Returns a copy, so callers cannot change the list's order or size. The TabItem objects
        // are shared, so edits to them reach the manager's list.
        return new ArrayList<>(tabs);
    }

    public String getActiveTabId() {
        return activeTabId;
    }
}
