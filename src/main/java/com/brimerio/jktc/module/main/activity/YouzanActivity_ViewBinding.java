/*
 * Binds the activity's four annotated views from a root view. Clicks on back, close and share are
 * routed to onViewClicked through debouncing listeners, and unbind() later clears those fields and
 * listeners. A binding can be unbound only once: unbind() nulls its target first, so a second call
 * throws instead of clearing twice.
 */
package com.brimerio.jktc.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class YouzanActivity_ViewBinding implements Unbinder {

    private YouzanActivity target;
    private View viewIvBack;
    private View viewIvClose;
    private View viewIvShare;

    @UiThread
    public YouzanActivity_ViewBinding(YouzanActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouzanActivity_ViewBinding(final YouzanActivity target, View source) {
        this.target = target;

        View view;
        // One lookup fills the field and also keeps the view in viewIvBack so unbind() can detach
        // its listener; findRequiredView fails with the quoted description if the id is absent
        // from the layout.
        target.mIvBack = Utils.castView(
                (view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'")),
                R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked with the clicked view, whose id picks the branch.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        target.mIvClose = Utils.castView(
                (view =
                        Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'")),
                R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        // The title has no click handler, so a typed lookup is enough and no view is kept for
        // unbinding.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvShare = Utils.castView(
                (view =
                        Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'")),
                R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        YouzanActivity target = this.target;
        // Reading and then nulling the target first makes a repeated unbind fail loudly rather
        // than touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mIvBack = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvShare = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping it reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
