// Stand-in for the HH doctor video SDK's HHCallListener (vendor AAR, not served; not rebuilt).
package com.hhmedic.android.sdk.listener;

public interface HHCallListener {
    void onLineUp();

    void onLineUpTimeout();

    void onCalling();

    void onInTheCall();

    void onFinish();

    void onCancel();

    void onCallSuccess();

    void onStart(String sessionId);

    void onFail(int state);
}
