/*
 * Holds one day's string together with two int values, each read and written through a plain
 * getter and setter that store input unchanged.
 */
package com.brimerio.jktc.bean;

public class ChartCalendarMonthItemBean {

    private String day;
    private int hasData;
    /**
     * Both ints default to 0 when never set.
     */
    private int deviceType;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
