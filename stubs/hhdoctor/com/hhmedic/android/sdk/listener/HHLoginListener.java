// Stand-in for the HH doctor video SDK's HHLoginListener (vendor AAR, not served; not rebuilt).
package com.hhmedic.android.sdk.listener;

public interface HHLoginListener {
    void onSuccess();

    void onError(String cause);
}
