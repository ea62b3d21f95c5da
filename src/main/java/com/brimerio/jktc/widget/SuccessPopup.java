/*
 * Centre popup that shows popup_success and dismisses itself 1500 ms after each show.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Handler;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.brimerio.jktc.R;

public class SuccessPopup extends CenterPopupView {
    public SuccessPopup(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        // The no-argument Handler binds to the calling thread's Looper, so show must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1500);
        return super.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_success;
    }
}
