/*
 * Holds one day as a string, with no parsing or validation.
 */
package com.brimerio.jktc.bean;

public class TestReportsMonthItemBean {
    private String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
