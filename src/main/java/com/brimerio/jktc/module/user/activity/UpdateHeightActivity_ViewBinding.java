/*
 * Connects UpdateHeightActivity's height field and confirm button to views in its layout, and
 * routes confirm taps to onViewClicked through a debouncing listener. unbind clears them once and
 * throws on a repeat call.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class UpdateHeightActivity_ViewBinding implements Unbinder {
    private UpdateHeightActivity target;

    private View tvConfirmView;

    public UpdateHeightActivity_ViewBinding(UpdateHeightActivity target) {
        // Looks each id up under the window's decor view; a missing id or wrong view type makes
        // the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateHeightActivity_ViewBinding(final UpdateHeightActivity target, View source) {
        this.target = target;

        target.mEdtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'mEdtHeight'", EditText.class);
        // The confirm view serves both the mTvConfirm field and the click handler, and is kept in
        // tvConfirmView so unbind can drop its listener.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", BLTextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateHeightActivity target = this.target;
        // A repeat unbind sees target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtHeight = null;
        target.mTvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
