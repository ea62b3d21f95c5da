// Stand-in for the OMRON BLE SDK's DeviceType (vendor AAR, not served; not rebuilt): only what this app calls.
package com.omron.lib.device;

public enum DeviceType {
    BLOOD_9200T,
    U32J
}
