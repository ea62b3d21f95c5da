/*
 * Screen for password login with a one-tap alternative. The click handler checks the phone and
 * password fields and the agreement box, then hands the credentials to PwdLoginPresenter, whose
 * result comes back through loginSuccess. One-tap login goes through the inherited
 * mAlicomAuthHelper and aliyunLogin. The token it yields arrives in aliyunLoginSDKSuccess, goes to
 * the presenter, and the result returns in aliyunLoginSuccess. The agreement box starts from the
 * cached PrivacyBean, and after either login succeeds the cache records agreement before
 * InputPhonePresenter.skip routes by the user's completion state.
 */
package com.brimerio.jktc.module.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.utils.InputTextHelper;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PrivacyBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.mvp.contract.PwdLoginContract;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;
import com.brimerio.jktc.module.user.mvp.presenter.PwdLoginPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.EyeEditText;
import com.brimerio.jktc.widget.WidgetHelper;

public class PwdLoginActivity extends BaseAliyunActivity<PwdLoginPresenter> implements PwdLoginContract.View {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_pwd)
    EyeEditText mEdtPwd;
    @BindView(R.id.tv_login)
    BLTextView mTvLogin;
    @BindView(R.id.cb_check_agree)
    CheckBox cbCheckAgree;
    /**
     * Built around the login button in initView and released in onDestroy; the null check there
     * covers a destroy that happens before initView ran.
     */
    InputTextHelper mInputTextHelper;

    @Override
    public void initView() {
        mInputTextHelper = new InputTextHelper(mTvLogin);
        mInputTextHelper.addViews(mEdtPwd, mEdtPhone);
        // With no cached PrivacyBean the box starts unchecked, so the user must tick it before
        // password login is accepted.
        if (!ObjectUtils.isEmpty(UserInfoHelper.getInstance().getPrivacy())) {
            cbCheckAgree.setChecked(UserInfoHelper.getInstance().getPrivacy().isCheckAgree());
        } else {
            cbCheckAgree.setChecked(false);
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_login_smscode, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_use_html, R.id.tv_personal_html, R.id.tv_aliyun_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Closes this screen rather than opening another, so the user returns to whichever
            // screen started this one.
            case R.id.tv_login_smscode:
                finish();
                break;
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdFirstActivity.class);
                break;
            case R.id.tv_login:
                String phone = mEdtPhone.getText().toString();
                String pwd = mEdtPwd.getText().toString();
                // Checks run in a fixed order: phone format, then a non-empty password, then
                // agreement. The first failure shows a toast and returns before the loading dialog
                // or any request, so an empty phone field never reaches the presenter.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (!cbCheckAgree.isChecked()) {
                    ToastUtils.showShort("请先阅读并同意协议");
                    return;
                }
                showLoadingDialog();
                mPresenter.pwdLogin(phone, pwd);
                break;
            case R.id.tv_use_html:
                WebActivity.start(this, "https://portal.example/v2.0/protocol.html");
                break;
            case R.id.tv_personal_html:
                WebActivity.start(this, "https://portal.example/v2.0/policy.html");
                break;
            case R.id.tv_aliyun_login:
                // When one-tap login is unavailable in the current environment, a tips dialog is
                // shown and nothing else runs.
                if (!mAlicomAuthHelper.checkEnvAvailable()) {
                    WidgetHelper.showTipsDialog(this, "一键登录需开启手机移动网络");
                    return;
                }
                // The flag is set before aliyunLogin is called, so that call sees it as false.
                isSilenceAliyun = false;
                aliyunLogin();
                break;
        }
    }

    @Override
    public void aliyunLoginSDKSuccess(String loginToken) {
        // Second step of one-tap login: the token from the SDK is passed to the presenter, and the
        // server result comes back in aliyunLoginSuccess.
        mPresenter.aliyunLogin(loginToken);
    }

    public void startH5(String url) {
        WebActivity.start(this, url);
    }

    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        // Caches the user first. Then it marks the agreement as accepted in the privacy cache, so
        // the box starts checked next time. Finally it routes by completion state.
        UserInfoHelper.getInstance().saveUserInfoCache(userInfoBean);
        PrivacyBean privacy = UserInfoHelper.getInstance().getPrivacy();
        privacy.setCheckAgree(true);
        UserInfoHelper.getInstance().savePrivacyCache(privacy);
        InputPhonePresenter.skip(userInfoBean.getCompleteState());
    }

    @Override
    public void aliyunLoginSuccess(UserInfoBean userInfoBean) {
        // Closes the SDK's login page first. Unlike loginSuccess, this path does not write the
        // user info cache itself.
        mAlicomAuthHelper.quitLoginPage();
        PrivacyBean privacy = UserInfoHelper.getInstance().getPrivacy();
        privacy.setCheckAgree(true);
        UserInfoHelper.getInstance().savePrivacyCache(privacy);
        InputPhonePresenter.skip(userInfoBean.getCompleteState());
    }

    @Override
    protected PwdLoginPresenter getPresenter() {
        return new PwdLoginPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInputTextHelper != null) {
            mInputTextHelper.removeViews();
        }
    }
}
