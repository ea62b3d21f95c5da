/*
 * Holds a discover item's title, description, image string and a shared URL, each a string that
 * stays null until set.
 */
package com.brimerio.jktc.bean;

public class DiscoverDetailBean {
    private String title;
    private String description;
    private String image;
    /**
     * sharedUrl is kept as given; nothing here checks its format.
     */
    private String sharedUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }
}
