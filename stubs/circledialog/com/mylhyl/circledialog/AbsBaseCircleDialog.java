// Stand-in for CircleDialog 5.x AbsBaseCircleDialog (not served): an androidx DialogFragment showing createView()'s view.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.res.values.CircleColor;
import com.mylhyl.circledialog.res.values.CircleDimen;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private boolean mCanceledOnTouchOutside = true;
    private int mGravity = Gravity.CENTER;
    private float mWidth = -1; // -1: CircleDimen.DIALOG_WIDTH
    private boolean mBottomFull;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Full width, at the bottom of the screen. */
    public void bottomFull() {
        mGravity = Gravity.BOTTOM;
        mWidth = 1f;
        mBottomFull = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(getContext(), inflater, container);
        if (view != null && view.getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(CircleColor.DIALOG_BACKGROUND);
            if (!mBottomFull) background.setCornerRadius(dp(CircleDimen.DIALOG_RADIUS));
            view.setBackground(background);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float width = mWidth < 0 ? CircleDimen.DIALOG_WIDTH : mWidth;
        window.setLayout((int) (metrics.widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(mGravity);
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
