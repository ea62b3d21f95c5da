/*
 * Describes one share target cell: ShareAdapter binds iconResId and name into each grid item,
 * while the platform string is not read by that adapter.
 */
package com.brimerio.jktc.bean;

public class ShareItemBean {
    private int iconResId;
    private String name;
    private String platform;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
