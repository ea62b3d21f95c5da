/*
 * Binds UserInfoActivity's views to its fields by resource id and forwards clicks on the head row
 * and the five editable bars to onViewClicked. Each lookup fails when a required id is absent, so
 * construction needs the activity's layout in place. Every clickable view is also kept in a field
 * so unbind can remove its listener. unbind reverses these steps and may be called only once.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class UserInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private UserInfoActivity target;
    /**
     * Views that hold click listeners, kept so unbind can detach them. The head row is kept only
     * here because the activity has no field for it.
     */
    private View viewSettingBarName;
    private View viewSettingBarSex;
    private View viewSettingBarBirthday;
    private View viewSettingBarHeight;
    private View viewSettingBarWeight;
    private View viewLyHead;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        View view;
        // This view fills a field and also gets a click listener, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.settingBar_name, "field 'mSettingBarName' and method 'onViewClicked'");
        target.mSettingBarName = Utils.castView(view, R.id.settingBar_name, "field 'mSettingBarName'", SettingBar.class);
        viewSettingBarName = view;
        // DebouncingOnClickListener debounces rapid repeat taps before passing the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_sex, "field 'mSettingBarSex' and method 'onViewClicked'");
        target.mSettingBarSex = Utils.castView(view, R.id.settingBar_sex, "field 'mSettingBarSex'", SettingBar.class);
        viewSettingBarSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_birthday, "field 'mSettingBarBirthday' and method 'onViewClicked'");
        target.mSettingBarBirthday = Utils.castView(view, R.id.settingBar_birthday, "field 'mSettingBarBirthday'", SettingBar.class);
        viewSettingBarBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_height, "field 'mSettingBarHeight' and method 'onViewClicked'");
        target.mSettingBarHeight = Utils.castView(view, R.id.settingBar_height, "field 'mSettingBarHeight'", SettingBar.class);
        viewSettingBarHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_weight, "field 'mSettingBarWeight' and method 'onViewClicked'");
        target.mSettingBarWeight = Utils.castView(view, R.id.settingBar_weight, "field 'mSettingBarWeight'", SettingBar.class);
        viewSettingBarWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The BMI bar and the content container are bound for display only and get no listener.
        target.mSettingBarBMI = Utils.findRequiredViewAsType(source, R.id.settingBar_BMI, "field 'mSettingBarBMI'", SettingBar.class);
        target.mContentLoad = Utils.findRequiredViewAsType(source, R.id.contentLoad, "field 'mContentLoad'", LinearLayout.class);
        // Bound only to forward clicks, since the activity keeps no field for the head row.
        view = Utils.findRequiredView(source, R.id.ly_head, "method 'onViewClicked'");
        viewLyHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call sees the bindings as already gone.
        this.target = null;

        target.mIvHead = null;
        target.mSettingBarName = null;
        target.mSettingBarSex = null;
        target.mSettingBarBirthday = null;
        target.mSettingBarHeight = null;
        target.mSettingBarWeight = null;
        target.mSettingBarBMI = null;
        target.mContentLoad = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the stored views.
        viewSettingBarName.setOnClickListener(null);
        viewSettingBarName = null;
        viewSettingBarSex.setOnClickListener(null);
        viewSettingBarSex = null;
        viewSettingBarBirthday.setOnClickListener(null);
        viewSettingBarBirthday = null;
        viewSettingBarHeight.setOnClickListener(null);
        viewSettingBarHeight = null;
        viewSettingBarWeight.setOnClickListener(null);
        viewSettingBarWeight = null;
        viewLyHead.setOnClickListener(null);
        viewLyHead = null;
    }
}
