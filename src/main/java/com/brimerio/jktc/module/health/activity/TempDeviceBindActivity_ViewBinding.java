/*
 * Connects a TempDeviceBindActivity's views to its fields and sends clicks on the back and rescan
 * icons to its onViewClicked, and unbind undoes all of it. The constructor looks up each view by
 * id under the source view and casts it to the field's type, failing on any missing id. Both
 * listeners capture the target, so unbind clears the fields and listeners and may run only once
 * per binding.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class TempDeviceBindActivity_ViewBinding implements Unbinder {
    private TempDeviceBindActivity target;

    private View ivBackView;
    private View ivRescanView;

    /**
     * Searches the whole window decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public TempDeviceBindActivity_ViewBinding(TempDeviceBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TempDeviceBindActivity_ViewBinding(final TempDeviceBindActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and handler, so a missing view reports which binding
        // needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Keeps the raw view so unbind can still reach it to drop its listener after the target
        // field is nulled.
        ivBackView = view;
        // Both icons share onViewClicked, so the activity must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_rescan, "field 'mIvRescan' and method 'onViewClicked'");
        target.mIvRescan = Utils.castView(view, R.id.iv_rescan, "field 'mIvRescan'", ImageView.class);
        ivRescanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TempDeviceBindActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mProgressBar = null;
        target.mIvRescan = null;
        target.mRecyclerView = null;

        // The anonymous listeners hold the target, so removing them stops the views from keeping
        // the finished activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRescanView.setOnClickListener(null);
        ivRescanView = null;
    }
}
