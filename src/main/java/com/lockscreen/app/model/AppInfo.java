package com.lockscreen.app.model;

/**
 * One linked app: the name its row shows, and a link that is a package name or an http(s) address.
 */
public class AppInfo {
    public String name;
    /**
     * AppLoader.parseApps compares this with the app's package name to leave this app out of the
     * list.
     */
    public String link;

    public AppInfo(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
