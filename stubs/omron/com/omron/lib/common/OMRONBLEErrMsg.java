// Stand-in for the OMRON BLE SDK's OMRONBLEErrMsg (vendor AAR, not served; not rebuilt): only what this app calls.
package com.omron.lib.common;

public class OMRONBLEErrMsg {
    private final int errCode;
    private final String errMsg;

    public OMRONBLEErrMsg(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() { return errCode; }

    public String getErrMsg() { return errMsg; }
}
