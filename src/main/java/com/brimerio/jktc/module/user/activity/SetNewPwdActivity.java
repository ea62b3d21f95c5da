/*
 * Lets the user set a new password by typing it twice. InputTextHelper ties the complete button to
 * both fields. onViewClicked checks that both fields are filled and equal, then shows the loading
 * dialog and calls the presenter. The activity finishes when the presenter reports success.
 */
package com.brimerio.jktc.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.InputTextHelper;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.SetNewPwdContract;
import com.brimerio.jktc.module.user.mvp.presenter.SetNewPwdPresenter;
import com.brimerio.jktc.widget.EyeEditText;

public class SetNewPwdActivity extends BaseMvpActivity<SetNewPwdPresenter> implements SetNewPwdContract.View {
    @BindView(R.id.edt_pwd)
    EyeEditText mEdtPwd;
    @BindView(R.id.edt_pwd_again)
    EyeEditText mEdtPwdAgain;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_complete)
    BLTextView mTvComplete;
    InputTextHelper mInputTextHelper;

    @Override
    protected SetNewPwdPresenter getPresenter() {
        return new SetNewPwdPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Ties the complete button to the two password fields added on the next line; onDestroy
        // detaches them with removeViews.
        mInputTextHelper = new InputTextHelper(mTvComplete);
        mInputTextHelper.addViews(mEdtPwd, mEdtPwdAgain);
    }

    @Override
    public void setNewPwdSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputTextHelper.removeViews();
    }

    @OnClick({R.id.tv_complete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_complete) {
            String pwd = mEdtPwd.getText().toString();
            String pwdAgain = mEdtPwdAgain.getText().toString();
            // If either field is empty, the method stops here with a prompt before the match
            // check, so two empty fields never count as matching.
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdAgain)) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            // The comparison is exact, so case and surrounding spaces count: "abc " and "abc"
            // differ and are rejected.
            if (!pwd.equals(pwdAgain)) {
                ToastUtils.showShort("两次密码输入不一致");
                return;
            }
            showLoadingDialog();
            mPresenter.setNewPwd(pwd);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
