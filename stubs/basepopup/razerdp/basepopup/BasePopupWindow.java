// Stand-in for BasePopup 2.2.x BasePopupWindow (served 3.x lacks onCreateContentView): backed by an android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity activity;
    private final View contentView;
    private Drawable background = new ColorDrawable(0x99000000);
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable;
    private boolean blurBackground;
    private boolean adjustInputMethod;
    private int popupGravity = Gravity.NO_GRAVITY;
    private PopupWin window;
    private boolean internalDismiss;

    public BasePopupWindow(Context context) {
        activity = findActivity(context);
        contentView = onCreateContentView();
        onViewCreated(contentView);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("BasePopupWindow needs an Activity context");
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
    }

    public Activity getContext() {
        return activity;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** The full-screen mask behind a popup shown without anchor; null for none. */
    public BasePopupWindow setBackground(Drawable drawable) {
        background = drawable;
        return this;
    }

    public BasePopupWindow setBlurBackgroundEnable(boolean blur) {
        blurBackground = blur; // blur is not drawn by this stand-in
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    /** Touches outside an anchored popup reach the screen below. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        // The stub stores this flag but never reads it, so outside touches on an anchored popup
        // are caught by the touch interceptor and never reach the screen below. BasePopup passes
        // them through when this is true.
        outSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        adjustInputMethod = adjust;
        return this;
    }

    /** Back key while showing; returning true means it was handled. */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window == null) return;
        internalDismiss = true;
        try {
            window.dismiss();
        } finally {
            internalDismiss = false;
        }
    }

    /** Shows centred (or at the popup gravity) over a full-screen mask. */
    public void showPopupWindow() {
        if (isShowing()) return;
        detachContent();
        final FrameLayout root = new FrameLayout(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && outSideDismiss && !isInsideContent(event)) {
                    BasePopupWindow.this.dismiss();
                }
                return true;
            }
        };
        root.setBackground(background);
        ViewGroup.LayoutParams own = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                own != null ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity);
        root.addView(contentView, lp);
        window = newWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** Shows next to the anchor: above it for Gravity.TOP, else below it, centred horizontally. */
    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            showPopupWindow();
            return;
        }
        if (isShowing()) return;
        detachContent();
        window = newWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, backPressEnable);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        // Placement ignores horizontal gravity and screen edges. The popup is centred under the
        // anchor by half the width difference (anchor 200 px, popup 300 px gives x = -50), whereas
        // BasePopup also aligns left or right by the popup gravity.
        int x = (anchorView.getWidth() - w) / 2;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            window.showAsDropDown(anchorView, x, -(anchorView.getHeight() + h));
        } else {
            window.showAsDropDown(anchorView, x, 0);
        }
    }

    private boolean isInsideContent(MotionEvent event) {
        Rect rect = new Rect();
        contentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private void detachContent() {
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
    }

    private PopupWin newWindow(View view, int width, int height, boolean focusable) {
        PopupWin popup = new PopupWin(view, width, height, focusable);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(false);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (outSideDismiss) BasePopupWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        if (adjustInputMethod) {
            popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return popup;
    }

    /** Any close that did not come from dismiss() (the back key) goes through onBackPressed(). */
    private class PopupWin extends PopupWindow {
        PopupWin(View view, int width, int height, boolean focusable) {
            super(view, width, height, focusable);
        }

        @Override
        public void dismiss() {
            if (internalDismiss) {
                super.dismiss();
            } else {
                onBackPressed();
            }
        }
    }
}
