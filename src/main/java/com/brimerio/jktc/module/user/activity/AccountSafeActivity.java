/*
 * Account security screen whose single row either changes an existing login password or sets a
 * first one. prepare reads from UserInfoHelper whether the user already has a login password.
 * initView uses that flag for the row's label ("change password" or "set password"), and
 * onViewClicked uses it to open UpdatePwdActivity or SetNewPwdActivity.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.utils.UserInfoHelper;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.titlebar) TitleBar mTitlebar;
    @BindView(R.id.settingBar_update_pwd) SettingBar mSettingBarUpdatePwd;
    /**
     * This flag is assigned only in prepare, so both the label and the destination reflect the
     * user info as it stood at that moment.
     */
    boolean isHasLoginPwded;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void prepare() {
        super.prepare();
        isHasLoginPwded = UserInfoHelper.getInstance().getUserInfo().isHasLoginPwded();
    }

    @Override
    protected void initView() {
        super.initView();
        if (isHasLoginPwded) {
            mSettingBarUpdatePwd.setLeftText("修改密码");
        } else {
            mSettingBarUpdatePwd.setLeftText("设置密码");
        }
    }

    @OnClick({R.id.settingBar_update_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingBar_update_pwd:
                if (isHasLoginPwded) {
                    ActivityUtils.startActivity(UpdatePwdActivity.class);
                } else {
                    ActivityUtils.startActivity(SetNewPwdActivity.class);
                }
                break;
        }
    }
}
