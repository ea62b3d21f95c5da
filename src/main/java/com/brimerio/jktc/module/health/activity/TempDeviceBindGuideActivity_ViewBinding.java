/*
 * Binds the guide screen's title bar into its field and sends clicks on tv_Bind to onViewClicked.
 * tv_Bind has no field on the activity, so its view is kept here only so unbind can remove the
 * listener. unbind clears the field and listener and may run only once.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class TempDeviceBindGuideActivity_ViewBinding implements Unbinder {
    private TempDeviceBindGuideActivity target;

    private View tvBindView;

    /**
     * Uses the activity's decor view as the search root, so the layout must already be inflated.
     */
    public TempDeviceBindGuideActivity_ViewBinding(TempDeviceBindGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TempDeviceBindGuideActivity_ViewBinding(final TempDeviceBindGuideActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // The description names only the handler, because this view is bound for clicks and not
        // stored in a field.
        View view = Utils.findRequiredView(source, R.id.tv_Bind, "method 'onViewClicked'");
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TempDeviceBindGuideActivity target = this.target;
        // Calling unbind again throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;

        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
