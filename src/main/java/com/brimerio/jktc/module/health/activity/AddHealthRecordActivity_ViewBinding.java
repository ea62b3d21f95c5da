/*
 * Binds AddHealthRecordActivity's views and clicks. The constructor looks up each required view in
 * the given root, assigns the activity's three view fields and routes clicks on five views to
 * onViewClicked. Each clickable view is kept in its own field so unbind can clear its listener.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class AddHealthRecordActivity_ViewBinding implements Unbinder {
    private AddHealthRecordActivity target;

    private View view7f090444;
    private View view7f090344;
    private View view7f0901ca;
    private View view7f090450;
    private View view7f090300;

    public AddHealthRecordActivity_ViewBinding(AddHealthRecordActivity target) {
        // With no root given, the activity's window decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddHealthRecordActivity_ViewBinding(final AddHealthRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the message names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_record_category, "field 'mTvRecordCategory' and method 'onViewClicked'");
        target.mTvRecordCategory = Utils.castView(view, R.id.tv_record_category, "field 'mTvRecordCategory'", TextView.class);
        view7f090444 = view;
        // DebouncingOnClickListener collapses clicks that arrive in quick succession into one call
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_time, "field 'mSettingBarTime' and method 'onViewClicked'");
        target.mSettingBarTime = Utils.castView(view, R.id.settingBar_time, "field 'mSettingBarTime'", SettingBar.class);
        view7f090344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content field only needs a typed lookup, since it takes no clicks.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", BLEditText.class);

        // iv_back, tv_save and rl_category have no fields on the activity; they are bound only for
        // their clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f090450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddHealthRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a later unbind hits the check above.
        this.target = null;
        target.mTvRecordCategory = null;
        target.mSettingBarTime = null;
        target.mEdtContent = null;

        // Each listener is removed so the views no longer reach the activity through the anonymous
        // listeners.
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
        view7f090450.setOnClickListener(null);
        view7f090450 = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
    }
}
