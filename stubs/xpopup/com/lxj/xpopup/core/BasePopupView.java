// Stand-in for XPopup BasePopupView (not served): inflates getImplLayoutId() into itself and shows in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;
    private boolean showing;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout was inflated, before the first show. */
    protected void onCreate() {
    }

    PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            onCreate();
        }
        showing = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        showInWindow();
        return this;
    }

    /** Shows this view in a Dialog; subclasses may use another window. */
    void showInWindow() {
        PopupInfo info = info();
        // This stub uses a plain Dialog with no enter or exit animation, unlike XPopup, whose
        // popups animate when shown and dismissed.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean full = isFullScreen();
        int size = full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(this, new ViewGroup.LayoutParams(size, size));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(size, size);
            if (!info.hasShadowBg && !full) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setCancelable(info.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(info.dismissOnTouchOutside);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismissed();
            }
        });
        dialog.show();
    }

    boolean isFullScreen() {
        return false;
    }

    /** Called by the window when it has closed. */
    void onDismissed() {
        if (!showing) return;
        showing = false;
        dialog = null;
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    void closeWindow() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void dismiss() {
        if (showing) closeWindow();
    }
}
