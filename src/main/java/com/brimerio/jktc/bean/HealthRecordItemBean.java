/*
 * Mutable holder for one health record entry: a category name, context text, a location and a
 * record time, all Strings stored as given. recordTime is not parsed, so sorting these objects by
 * it compares raw strings rather than dates.
 */
package com.brimerio.jktc.bean;

public class HealthRecordItemBean {
    private String categoryName;
    private String context;
    private String location;
    private String recordTime;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
