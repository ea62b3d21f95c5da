/*
 * Bundles the title, text, URL and logo of content to share into one Serializable object, so the
 * whole set can travel as a single Java-serialized value such as an Intent extra. No field is
 * validated or defaulted, so any may be null.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, adding or renaming a field changes the default one, and older
 * serialized copies then fail to read.
 */
public class ShareInfoBean implements Serializable {
    private String sharedTitle;
    private String sharedText;
    private String sharedUrl;
    private String sharedLogo;

    public String getSharedTitle() {
        return sharedTitle;
    }

    public void setSharedTitle(String sharedTitle) {
        this.sharedTitle = sharedTitle;
    }

    public String getSharedText() {
        return sharedText;
    }

    public void setSharedText(String sharedText) {
        this.sharedText = sharedText;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public String getSharedLogo() {
        return sharedLogo;
    }

    public void setSharedLogo(String sharedLogo) {
        this.sharedLogo = sharedLogo;
    }
}
