/*
 * Holds the texts of a device test guide (name, summary, context, scope, privacy and background),
 * all plain strings, each null until set.
 */
package com.brimerio.jktc.bean;

public class DeviceTestGuideBean {
    private String name;
    private String summary;
    /**
     * context is a single string here, unlike the list of questions that ArchivesDetailBaseBean
     * keeps under the same name.
     */
    private String context;
    private String scope;
    private String privacy;
    private String background;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
