/*
 * Shows a guide bubble anchored at the top, using the BasePopupWindow library. It inflates its
 * layout and removes the background and blur. Touches outside it pass through to the screen below
 * without closing it, and only its close icon can dismiss it. The close icon does nothing until a
 * listener is set through setOnClickListener.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.brimerio.jktc.R;

import razerdp.basepopup.BasePopupWindow;

public class DeviceUseGuideBubblePopup extends BasePopupWindow {
    View.OnClickListener mOnClickListener;
    ImageView           mIvClose;
    String cacheKey;

    public DeviceUseGuideBubblePopup(Context context) {
        super(context);
        this.cacheKey = cacheKey;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_device_use_hint);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        setBackground(null);
        setBlurBackgroundEnable(false);
        setBackPressEnable(false);

        // Outside taps neither close the bubble nor are swallowed, so the screen underneath stays
        // usable.
        setOutSideDismiss(false);
        //设置背景可点击
        setOutSideTouchable(true);

        setPopupGravity(Gravity.TOP);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the close icon is inert and the bubble stays open.
                if (mOnClickListener != null) {
                    // Dismissing before the callback means the listener runs with the bubble
                    // already closing.
                    dismiss();
                    mOnClickListener.onClick(v);
                }
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        Log.e("tag", "===onBackPressed====");
        // Finishes the hosting context, so back press leaves the whole screen rather than only
        // hiding the bubble.
        getContext().finish();
        return super.onBackPressed();
    }

    public DeviceUseGuideBubblePopup setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }
}
