// Stand-in for the HH doctor (和缓) video SDK's HHSDKOptions (vendor AAR, not served; not rebuilt).
package com.hhmedic.android.sdk.config;

public class HHSDKOptions {
    public final String productId;
    /** True for the vendor's test environment. */
    public boolean dev;

    public HHSDKOptions(String productId) {
        this.productId = productId;
    }
}
