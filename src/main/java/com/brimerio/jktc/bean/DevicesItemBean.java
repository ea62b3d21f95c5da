/*
 * Describes one device as a CheckedBean, so a radio list can check it. It carries the device's
 * type, name, id, MAC and logo, plus two separate bind flags.
 */
package com.brimerio.jktc.bean;

/** status 1: bound for the current user; bindStatus 1: bound (device list). */
public class DevicesItemBean extends CheckedBean {
    private int deviceType;
    private String deviceName;
    /**
     * A long, matching DeviceDetaiBean's deviceId.
     */
    private long deviceId;
    private String mac;
    private String deviceLogo;
    private int status;
    private int bindStatus;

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

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * Reads only status, and any value other than 1 (including the default 0) counts as not bound.
     * bindStatus is tested separately by isBindByBindStatus, so the two can disagree.
     */
    public boolean isBindByStatus() {
        return status == 1;
    }

    public boolean isBindByBindStatus() {
        return bindStatus == 1;
    }

    /** Radio lists show the device name when no text was set. */
    @Override
    public String getText() {
        // Example: with no text set and deviceName set, getText returns deviceName. Once setText
        // gives a non-null value, that value wins.
        return super.getText() != null ? super.getText() : deviceName;
    }
}
