package com.brimerio.jktc.bean;

/** Response of POST device/bind; callers only pass it on. */
public class DeviceInfoBean {
    private long deviceId;
    private String mac;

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
}
