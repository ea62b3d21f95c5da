/*
 * Connects SetNewPwdActivity's fields to views in its layout, and routes taps on the complete
 * button to onViewClicked through a debouncing listener. unbind reverses this once, clearing the
 * fields and the listener, and throws if called again.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.EyeEditText;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
    private SetNewPwdActivity target;

    private View tvCompleteView;

    public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
        // Uses the window's decor view as the root under which each id is looked up; a missing id
        // or wrong view type makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EyeEditText.class);
        target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'mEdtPwdAgain'", EyeEditText.class);
        // One lookup serves both the mTvComplete field and the click method, and the view is kept
        // in tvCompleteView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", BLTextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetNewPwdActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mEdtPwd = null;
        target.mEdtPwdAgain = null;
        target.mTvComplete = null;

        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
