/*
 * Connects AboutWeActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, under ButterKnife's Unbinder contract. The constructor looks up each required view and
 * casts it into the activity's field. For each of the four clickable rows it installs a debouncing
 * listener that forwards to onViewClicked. Each clickable view is also kept in a private field so
 * unbind can detach its listener later. unbind nulls the activity's fields and these private
 * references, and it may be called only once.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    private AboutWeActivity target;

    /**
     * These four private views are the clickable rows, held only so unbind can remove their
     * listeners. Two of them, the protocol and policy rows, have no matching field on the
     * activity.
     */
    private View view7f090340;

    private View view7f090334;

    private View view7f09033f;

    private View view7f09033d;

    public AboutWeActivity_ViewBinding(AboutWeActivity activity) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or has the wrong type, findRequiredViewAsType throws an exception
        // naming the field instead of leaving it null.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.settingBar_service, "field 'mSettingBarService' and method 'onViewClicked'");
        target.mSettingBarService = Utils.castView(view, R.id.settingBar_service, "field 'mSettingBarService'", SettingBar.class);
        view7f090340 = view;
        // The debouncing listener forwards to onViewClicked but ignores a second click that
        // arrives before its re-enable step has run on the main thread. A fast double tap
        // therefore triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_email, "field 'mSettingBarEmail' and method 'onViewClicked'");
        target.mSettingBarEmail = Utils.castView(view, R.id.settingBar_email, "field 'mSettingBarEmail'", SettingBar.class);
        view7f090334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
        // The protocol and policy rows are looked up only for their clicks; nothing is assigned to
        // the activity for them.
        view = Utils.findRequiredView(source, R.id.settingBar_protocol, "method 'onViewClicked'");
        view7f09033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingBar_policy, "method 'onViewClicked'");
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutWeActivity target = this.target;
        // target is cleared first, so a second unbind call throws here instead of touching views
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion = null;
        target.mSettingBarService = null;
        target.mSettingBarEmail = null;
        target.mLyContent = null;

        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090334.setOnClickListener(null);
        view7f090334 = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
    }
}
