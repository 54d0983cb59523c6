package com.lantaza.qingjijisuliulanqi.model;

/** One browser tab: the page it shows and whether it is incognito. */
public class TabItem {
    /**
     * Compared with equals by TabManager; newTab fills it with a random UUID.
     */
    public String id;
    public String url;
    public String title;
    public boolean incognito;

    public TabItem(String id, String url, String title, boolean incognito) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.incognito = incognito;
    }
}
