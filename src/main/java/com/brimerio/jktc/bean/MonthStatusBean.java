/*
 * Holds one date string, stored and returned as given without parsing.
 */
package com.brimerio.jktc.bean;

public class MonthStatusBean {

    private String recordDate;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
