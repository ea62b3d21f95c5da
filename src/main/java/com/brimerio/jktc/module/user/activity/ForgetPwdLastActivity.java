/*
 * Last step of password recovery. The user enters the new password twice, and it is submitted with
 * the phone number and SMS code taken from the intent extras. InputTextHelper links the complete
 * button to both password fields from initView until onDestroy removes them. After the checks
 * pass, FortgetPwdPresenter.forgetPwd runs and forgetPwdSuccess opens PwdLoginActivity. When no
 * SMS code came in the intent, the back key closes the screen directly.
 */
package com.brimerio.jktc.module.user.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.InputTextHelper;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.ForgetPwdContract;
import com.brimerio.jktc.module.user.mvp.presenter.FortgetPwdPresenter;
import com.brimerio.jktc.push.NotificationManager;
import com.brimerio.jktc.widget.EyeEditText;

public class ForgetPwdLastActivity extends BaseMvpActivity<FortgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.edt_pwd)
    EyeEditText mEdtPwd;
    @BindView(R.id.edt_pwd_again)
    EyeEditText mEdtPwdAgain;
    @BindView(R.id.tv_complete)
    BLTextView mTvComplete;

    String phone;
    String smsCode;
    InputTextHelper mInputTextHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The launch extras go to NotificationManager.clickNotification before smsCode and phone
        // are read from the same intent; either value is null if its extra is absent.
        NotificationManager.clickNotification(getIntent().getExtras());
        smsCode = getIntent().getStringExtra("smsCode");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {

        // Registers both password fields with a helper bound to the complete button; onDestroy
        // unregisters them.
        mInputTextHelper = new InputTextHelper(mTvComplete);
        mInputTextHelper.addViews(mEdtPwd, mEdtPwdAgain);

    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_complete:
                String pwd = mEdtPwd.getText().toString();
                String pwdAgain = mEdtPwdAgain.getText().toString();
                // Checked before equality, so two empty fields show the empty-password message and
                // not the mismatch one.
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Comparison is exact: "abc" and "abd" fail here, and only equal non-empty strings
                // reach the presenter.
                if (!pwd.equals(pwdAgain)) {
                    ToastUtils.showShort("两次密码输入不一致");
                    return;
                }

                showLoadingDialog();
                // Sends the stored code and phone as given, even if they are null.
                mPresenter.forgetPwd(smsCode, phone, pwd);
                break;
            default:
                break;
        }
    }

    public void back() {
        finish();

    }

    @Override
    protected FortgetPwdPresenter getPresenter() {
        return new FortgetPwdPresenter();
    }

    @Override
    public void forgetPwdSuccess() {
        // Opens the login screen without finishing this one.
        dismissLoadingDialog();
        ActivityUtils.startActivity(PwdLoginActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is intercepted, and only when smsCode is null
        // or empty. In that case back() closes the screen; in every other case the base class
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(TextUtils.isEmpty(smsCode)){
                back();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the helper.
        if(mInputTextHelper != null){
            mInputTextHelper.removeViews();
        }
    }


}
