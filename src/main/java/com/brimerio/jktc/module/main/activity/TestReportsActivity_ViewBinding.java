/*
 * Fills TestReportsActivity's view fields by looking up each id under a root view and casting the
 * result to the field's type, and releases them again. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view has been set. unbind
 * clears the target and every bound field, and it may be called only once; a second call throws.
 */
package com.brimerio.jktc.module.main.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.CalendarLinearLayout;

public class TestReportsActivity_ViewBinding implements Unbinder {
    private TestReportsActivity target;

    public TestReportsActivity_ViewBinding(TestReportsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestReportsActivity_ViewBinding(TestReportsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view is of another type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mCalendarly = Utils.findRequiredViewAsType(source, R.id.calendarly, "field 'mCalendarly'", CalendarLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TestReportsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mCalendarly = null;
        target.mRecyclerView = null;
        target.mNestedScrollView = null;
        target.mSwipeRefreshLayout = null;
    }
}
