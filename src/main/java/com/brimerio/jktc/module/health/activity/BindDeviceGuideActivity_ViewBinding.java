/*
 * Binds BindDeviceGuideActivity's title bar, guide image and next button, and routes button clicks
 * to onViewClicked. unbind clears the three fields and the button's listener. It works once; a
 * second call throws because target is already null.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class BindDeviceGuideActivity_ViewBinding implements Unbinder {
    private BindDeviceGuideActivity target;
    /**
     * Kept so unbind can remove the next button's listener.
     */
    private View view7f09042b;

    public BindDeviceGuideActivity_ViewBinding(BindDeviceGuideActivity target) {
        // Without a root, views are looked up in the window's decor view, so the content view must
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    public BindDeviceGuideActivity_ViewBinding(final BindDeviceGuideActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", BLTextView.class);
        view7f09042b = view;
        // Debouncing collapses rapid taps into one call to onViewClicked, and so into one call to
        // next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindDeviceGuideActivity target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is nulled first, so later calls hit the check above.
        this.target = null;
        target.mTitlebar = null;
        target.mIvGuide = null;
        target.mTvNext = null;
        view7f09042b.setOnClickListener(null);
        view7f09042b = null;
    }
}
