/*
 * Base for device test screens that shows two aids per device type: a full guide screen and a
 * bubble popup anchored to an indicator light. Each aid's flag is a boolean in the MMKV store
 * "noClearMMKV" under a key chosen from the device type, and a missing key reads as true, meaning
 * show. Subclasses call dealLight to show or hide the light, which drives both aids. initView must
 * run first, because it creates the popup that dealLight and the bubble use.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.jktc.widget.DeviceUseGuideBubblePopup;

public abstract class BaseDeviceTestActivity<T extends BasePresenter> extends BaseMvpActivity<T> {
    /**
     * Created in initView; clicking it writes false under cacheKey so that bubble stays hidden
     * afterward.
     */
    DeviceUseGuideBubblePopup mBubllePopup;
    /**
     * Set each time the bubble is checked, so a click writes to the key of the device whose bubble
     * was last handled.
     */
    private String cacheKey;

    @Override
    protected void initView() {
        super.initView();

        //气泡
        mBubllePopup = new DeviceUseGuideBubblePopup(this);
        mBubllePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMKV mmkv = MMKV.mmkvWithID("noClearMMKV");
                mmkv.encode(cacheKey, false);
            }
        });
    }

    /**
     * 显示设备说明气泡
     */
    private void showOrHideDeviceUseGuideBubble(int deviceType, View anchorView) {
        // Each device type has its own key, so dismissing the bubble for one device leaves the
        // others showing.
        switch (deviceType) {
            case 8:
                cacheKey = "isShowPopupECG01";
                break;
            case 7:
                cacheKey = "isShowPopupECGV2";
                break;
            case 5:
                cacheKey = "isShowPopupOmronU32J";
                break;
            case 6:
                cacheKey = "isShowPopupTemp";
                break;
            case 4:
                cacheKey = "isShowPopupOmron9200T";
                break;
        }
        MMKV mmkv = MMKV.mmkvWithID("noClearMMKV");
        // Defaults to true, so a bubble shows until its key has been written false.
        boolean isShowPopup = mmkv.decodeBool(cacheKey, true);
        // The popup exists only after initView; before that the call does nothing.
        if (mBubllePopup == null) {
            return;
        }
        if (isShowPopup) {
            // An already showing popup is left alone so repeated calls don't show it twice.
            if (!mBubllePopup.isShowing()) {
                mBubllePopup.showPopupWindow(anchorView);
            }
        } else {
            mBubllePopup.dismiss();
        }
    }

    /**
     * 是否显示设备使用说明
     */
    private boolean isShowDeviceUseGuide(int deviceType) {
        String key = "";
        switch (deviceType) {
            case 8:
                key = "isShowDeviceUseGuideECG01";
                break;
            case 7:
                key = "isShowDeviceUseGuideECGV2";
                break;
            case 5:
                key = "isShowDeviceUseGuideOmronU32J";
                break;
            case 6:
                key = "isShowDeviceUseGuideTemp";
                break;
            case 4:
                key = "isShowDeviceUseGuideOmron9200T";
                break;
        }
        MMKV mmkv = MMKV.mmkvWithID("noClearMMKV");
        // Defaults to true, so the guide screen opens each time the light is shown until false is
        // stored under that key; this class never writes these keys.
        return mmkv.decodeBool(key, true);
    }

    /**
     * 处理导航指示灯
     *
     * @param lightView 指示灯
     * @param show      是否显示
     */
    public void dealLight(int deviceType, View lightView, boolean show) {
        if (show) {
            lightView.setVisibility(View.VISIBLE);
            // The guide screen is started before the bubble is scheduled.
            if (isShowDeviceUseGuide(deviceType)) {
                DeviceUseGuideActivity.start(deviceType);
            }
            // The bubble waits for the next layout pass so the light, just made visible, has a
            // size and position to anchor to; the listener removes itself so it runs once per
            // call.
            lightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showOrHideDeviceUseGuideBubble(deviceType, lightView);
                    lightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });


        } else {
            lightView.setVisibility(View.GONE);
            // Hiding the light also dismisses the bubble so it doesn't stay pointing at a hidden
            // view.
            mBubllePopup.dismiss();
        }
    }
}
