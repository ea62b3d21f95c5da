/*
 * Binds the ECG settings fragment's ten view fields from its inflated layout and sends clicks on
 * the settings row and the help text to its onViewClicked. Each view is looked up by id and cast
 * to the field's type. The two clickable views are also kept here so unbind can remove their
 * listeners after nulling every field. A second unbind is rejected.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class ECGDeviceSettingsFragment_ViewBinding implements Unbinder {
    private ECGDeviceSettingsFragment target;
    /**
     * The clickable views are held apart from the target's fields because unbind nulls those
     * fields before it removes the listeners.
     */
    private View lySettingRightView;
    private View tvCheckOneView;

    public ECGDeviceSettingsFragment_ViewBinding(final ECGDeviceSettingsFragment target, View source) {
        this.target = target;

        target.mCheckboxManual = Utils.findRequiredViewAsType(source, R.id.checkbox_manual, "field 'mCheckboxManual'", CheckBox.class);
        target.mTvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'mTvTestTime'", BLTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
        // Found as a plain View first so one lookup serves both the field cast and the click
        // listener; a missing id or wrong type throws with the quoted field description.
        View view = Utils.findRequiredView(source, R.id.ly_setting_right, "field 'mLySettingRight' and method 'onViewClicked'");
        target.mLySettingRight = Utils.castView(view, R.id.ly_setting_right, "field 'mLySettingRight'", LinearLayout.class);
        lySettingRightView = view;
        // Debounced so that a quick double tap opens the duration dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'mIvModel'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_check_one, "field 'mTvCheckOne' and method 'onViewClicked'");
        target.mTvCheckOne = Utils.castView(view2, R.id.tv_check_one, "field 'mTvCheckOne'", BLTextView.class);
        tvCheckOneView = view2;
        // The help text forwards to the same onViewClicked, which tells the two views apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", BLTextView.class);
        target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", BLImageView.class);
    }

    @Override
    public void unbind() {
        ECGDeviceSettingsFragment target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckboxManual = null;
        target.mTvTestTime = null;
        target.mTvTitle = null;
        target.mRlTime = null;
        target.mLySettingRight = null;
        target.mIvModel = null;
        target.mTvCheckOne = null;
        target.mTvDesc = null;
        target.mImgSetting = null;
        target.mIvCheck = null;

        // Removing the listeners drops their reference to the fragment, so the views no longer
        // keep it alive.
        lySettingRightView.setOnClickListener(null);
        lySettingRightView = null;
        tvCheckOneView.setOnClickListener(null);
        tvCheckOneView = null;
    }
}
