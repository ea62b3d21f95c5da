/*
 * Mutable holder for one follow-up list entry: a long id, a date, a name, company, position and
 * logo as Strings, and an int status. The date is a plain String that is never parsed or
 * format-checked here, and this class gives status no meaning of its own. Unset fields keep Java
 * defaults (0 or null).
 */
package com.brimerio.jktc.bean;

public class FollowUpBean {
    private long followId;
    private String date;
    private String name;
    private String company;
    private String position;
    private String logo;
    /**
     * Defaults to 0, so an entry whose status was never set reads the same as one set to 0.
     */
    private int status;

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
