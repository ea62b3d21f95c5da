/*
 * Binds AccountSafeActivity's title bar and password row from the given root, and forwards row
 * clicks to onViewClicked through a debouncing listener. The row's view is kept privately so
 * unbind can remove the listener. unbind also nulls the activity's fields and throws if it is
 * called a second time.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    private View view7f090346;

    public AccountSafeActivity_ViewBinding(AccountSafeActivity activity) {
        // Searches from the decor view, so the activity's layout must already be in place.
        this(activity, activity.getWindow().getDecorView());
    }

    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // One lookup supplies both the mSettingBarUpdatePwd field and the click source. The
        // message names both bindings, so a missing id reports which one failed.
        view = Utils.findRequiredView(source, R.id.settingBar_update_pwd, "field 'mSettingBarUpdatePwd' and method 'onViewClicked'");
        target.mSettingBarUpdatePwd = Utils.castView(view, R.id.settingBar_update_pwd, "field 'mSettingBarUpdatePwd'", SettingBar.class);
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // target is nulled before the fields, so any repeat call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mSettingBarUpdatePwd = null;

        // Removing the listener drops the anonymous listener, which holds the activity through
        // target.
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
    }
}
