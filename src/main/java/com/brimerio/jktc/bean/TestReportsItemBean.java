/*
 * Describes one test report list entry through six fields: a long detection id, a URL, a name, an
 * approach, a date-time string and an int type. None of them is checked, and dateTime stays a
 * string, so sorting or grouping by date needs parsing by the caller.
 */
package com.brimerio.jktc.bean;

public class TestReportsItemBean {
    private long detectionId;

    public long getDetectionId() {
        return detectionId;
    }

    public void setDetectionId(long detectionId) {
        this.detectionId = detectionId;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String name;
    private String approach;
    private String dateTime;
    /**
     * An int code with no enforced range; it is 0 until set.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
