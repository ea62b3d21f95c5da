/*
 * Shows a dialog fragment whose three labels are filled from its argument Bundle and whose confirm
 * button calls back an OnListener. createView binds the ButterKnife fields and fills them,
 * onDestroyView releases that binding, and onViewClicked handles both buttons.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.jktc.R;

/**
 * Asks the user to confirm the test, the person tested and, when given, the device before a
 * measurement starts. The device row is hidden when the device name is null.
 */
public class ConfirmUserDialog extends AbsBaseCircleDialog {

    /**
     * These four views are set by ButterKnife.bind in createView and are null before it and after
     * unbind.
     */
    @BindView(R.id.tv_check_project_name)
    TextView mTvTestProjectName;
    @BindView(R.id.tv_check_user_name)
    TextView mTvTestUserName;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.ly_device_name)
    LinearLayout mLyDeviceName;

    private OnListener mOnListener;
    private Unbinder mUnbinder;

    /** For the system, which rebuilds a showing dialog with its arguments after the activity is recreated. */
    public ConfirmUserDialog() {
        setCanceledOnTouchOutside(false);
    }

    public ConfirmUserDialog(String testProjectName, String testUserName, String deviceName) {
        // Calling this() keeps the outside-tap rule; the values are read back in createView
        // through requireArguments.
        this();
        Bundle args = new Bundle();
        args.putString("testProjectName", testProjectName);
        args.putString("testUserName", testUserName);
        args.putString("deviceName", deviceName);
        setArguments(args);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_confirm_user, container, false);
        // Binding must come before the fields below are used; requireArguments throws
        // IllegalStateException if no arguments were set.
        mUnbinder = ButterKnife.bind(this, view);
        String deviceName = requireArguments().getString("deviceName");
        mTvTestProjectName.setText(requireArguments().getString("testProjectName"));
        mTvTestUserName.setText(requireArguments().getString("testUserName"));
        // Only null hides the row; an empty string still shows it with blank text.
        if (deviceName == null) {
            mLyDeviceName.setVisibility(View.GONE);
        } else {
            // Visibility is set both ways so the row shows even if the layout starts it hidden.
            mLyDeviceName.setVisibility(View.VISIBLE);
            mTvDeviceName.setText(deviceName);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after unbind keeps a second onDestroyView from unbinding twice,
        // which ButterKnife rejects with an exception.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void show(FragmentManager manager) {
        // The tag is the class's simple name.
        super.show(manager, getClass().getSimpleName());
    }

    public ConfirmUserDialog setOnListener(OnListener onListener) {
        mOnListener = onListener;
        return this;
    }

    /**
     * Cancel only closes the dialog; confirm tells the listener first, then closes it.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mOnListener != null) {
                    mOnListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OnListener {
        void onConfirm();
    }
}
