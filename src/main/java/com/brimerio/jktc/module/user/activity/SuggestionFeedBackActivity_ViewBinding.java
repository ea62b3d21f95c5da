/*
 * Connects SuggestionFeedBackActivity's form fields to views in its layout, and sends taps on the
 * save button to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener once and throws if called again.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.brimerio.jktc.R;

public class SuggestionFeedBackActivity_ViewBinding implements Unbinder {
    private SuggestionFeedBackActivity target;

    private View tvSaveView;

    public SuggestionFeedBackActivity_ViewBinding(SuggestionFeedBackActivity target) {
        // Looks every id up under the window's decor view; a missing id or wrong view type makes
        // the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionFeedBackActivity_ViewBinding(final SuggestionFeedBackActivity target, View source) {
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", BLEditText.class);
        target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", RecyclerView.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", BLEditText.class);
        // The save button is bound only for its click, not to a field, so the view is kept in
        // tvSaveView for unbind to detach.
        View view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        // The debouncing listener collapses quick repeated taps, so one burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionFeedBackActivity target = this.target;
        // Calling unbind a second time finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mEdtContent = null;
        target.mRecyclerViewImg = null;
        target.mEdtPhone = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
