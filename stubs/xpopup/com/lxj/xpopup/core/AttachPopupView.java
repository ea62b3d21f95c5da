// Stand-in for XPopup AttachPopupView (not served): shown in a PopupWindow next to the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        return drawable;
    }

    @Override
    void showInWindow() {
        PopupInfo info = info();
        View anchor = info.atView;
        if (anchor == null) {
            super.showInWindow();
            return;
        }
        setBackground(getPopupBackground());
        // This stub shows the popup in a plain PopupWindow next to the anchor, with no show or
        // dismiss animation, unlike XPopup's AttachPopupView, which animates in and out.
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.isRequestFocus);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(info.dismissOnTouchOutside);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window = null;
                onDismissed();
            }
        });

        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        measure(View.MeasureSpec.makeMeasureSpec(screen.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.height(), View.MeasureSpec.AT_MOST));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        PopupPosition position = info.popupPosition;
        if (position == null) {
            int below = screen.bottom - (location[1] + anchor.getHeight());
            int above = location[1] - screen.top;
            position = below < getMeasuredHeight() && above > below ? PopupPosition.Top : PopupPosition.Bottom;
        }
        switch (position) {
            case Top:
                window.showAsDropDown(anchor, 0, -(anchor.getHeight() + getMeasuredHeight()));
                break;
            case Left:
                window.showAsDropDown(anchor, -getMeasuredWidth(), -anchor.getHeight());
                break;
            case Right:
                window.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
                break;
            default:
                window.showAsDropDown(anchor, 0, 0);
        }
    }

    @Override
    void closeWindow() {
        if (window != null) window.dismiss();
        else super.closeWindow();
    }
}
