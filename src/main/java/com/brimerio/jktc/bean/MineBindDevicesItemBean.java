/*
 * Mutable record for one device in a list: a long id, an int type, a bind status, a sort value and
 * strings for name, logo, description, ident and operating steps, each with a plain getter and
 * setter.
 */
package com.brimerio.jktc.bean;

public class MineBindDevicesItemBean {

    private String deviceLogo;
    private String deviceDesc;
    private String deviceIdent;
    private int deviceType;
    /**
     * An int status with no checked range; 0 is both the default and a possible stored value.
     */
    private int bindStatus;
    private String deviceName;
    /**
     * A primitive long, so a device that was never assigned an id reads 0 rather than null.
     */
    private long deviceId;
    /**
     * Stored only; the class implements no ordering itself.
     */
    private int sort;
    private String operatingSteps;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public String getDeviceIdent() {
        return deviceIdent;
    }

    public void setDeviceIdent(String deviceIdent) {
        this.deviceIdent = deviceIdent;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getOperatingSteps() {
        return operatingSteps;
    }

    public void setOperatingSteps(String operatingSteps) {
        this.operatingSteps = operatingSteps;
    }
}
