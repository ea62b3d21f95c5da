/*
 * Holds details of one device: a numeric id, a MAC string, a logo, a firmware version and a help
 * URL, all strings except the id.
 */
package com.brimerio.jktc.bean;

public class DeviceDetaiBean {
    /**
     * deviceId is a long, as in DevicesItemBean, so ids beyond the int range fit.
     */
    private long deviceId;
    private String mac;
    private String deviceLogo;
    private String firmwareVersion;
    private String helpUrl;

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

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
