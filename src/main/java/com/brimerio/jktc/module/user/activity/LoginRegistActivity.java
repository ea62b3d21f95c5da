/*
 * Login screen offering SMS-code login, password login and a one-tap login through
 * mAlicomAuthHelper. prepare() hands any notification extras on and logs the current user out.
 * initData() then restores the agreement checkbox from the cached PrivacyBean. Until that cache
 * records a confirmed status, it shows ConfirmPrivacyInfoDialog before trying a silent one-tap
 * login via checkEnvavailable(). An 11-character phone number enables the send-code button, whose
 * tap needs the box ticked and goes to InputPhonePresenter; both login success callbacks store
 * checkAgree=true so later launches start with the box ticked.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PrivacyBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.mvp.contract.InputPhoneContract;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;
import com.brimerio.jktc.push.NotificationManager;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.ConfirmPrivacyInfoDialog;
import com.brimerio.jktc.widget.WidgetHelper;

public class LoginRegistActivity extends BaseAliyunActivity<InputPhonePresenter>
        implements InputPhoneContract.View {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_send_code)
    BLTextView mTvSendCode;
    @BindView(R.id.cb_check_agree)
    CheckBox cbCheckAgree;
    /**
     * Sent as the "path" extra, together with the phone number, when the code-entry screen is
     * opened.
     */
    static final String VALUE_PATH = "loginRegist";
    /**
     * The same SMS type goes to sendSmsCode and into the "smsType" extra, so the request and the
     * code-entry screen agree on it.
     */
    final int VALUE_SMS_TYPE = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_regist;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 instead of a view id, unlike the list screens, which return R.id.titlebar.
        return 0;
    }

    @Override
    protected void prepare() {
        super.prepare();

        // Runs before the logout so a notification that opened this screen is still handled;
        // Intent.getExtras() yields null when the intent carries no extras.
        NotificationManager.clickNotification(getIntent().getExtras());
        // Any stored session is cleared each time this screen is prepared, so login always starts
        // from a logged-out state.
        UserInfoHelper.getInstance().logOut();//退出登录
    }

    @Override
    protected void initData() {
        super.initData();

        // A missing privacy cache counts as not agreed, so the box starts unticked.
        if (!ObjectUtils.isEmpty(UserInfoHelper.getInstance().getPrivacy()))
            cbCheckAgree.setChecked(UserInfoHelper.getInstance().getPrivacy().isCheckAgree());
        else
            cbCheckAgree.setChecked(false);

        // The dialog appears when there is no cache or its status is false. Confirming saves a new
        // PrivacyBean with only status set, and only then probes for one-tap login, so the silent
        // attempt does not run before consent.
        if (ObjectUtils.isEmpty(UserInfoHelper.getInstance().getPrivacy()) || !UserInfoHelper.getInstance().getPrivacy().isStatus())
            new ConfirmPrivacyInfoDialog()
                    .setOnListener(() ->
                    {
                        PrivacyBean privacyBean = new PrivacyBean();
                        privacyBean.setStatus(true);
                        UserInfoHelper.getInstance().savePrivacyCache(privacyBean);

                        checkEnvavailable();
                    })
                    .show(getSupportFragmentManager());
        else checkEnvavailable();
    }

    /**
     * Starts one-tap login only when mAlicomAuthHelper reports the environment usable; otherwise
     * it does nothing and leaves the SMS form in place.
     */
    public void checkEnvavailable() {
        if (mAlicomAuthHelper.checkEnvAvailable())
            aliyunLogin();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Enables sending only at exactly 11 characters; for example, a 10-digit entry
                // keeps the button disabled. The format itself is checked with RegexUtils on tap.
                if (TextUtils.isEmpty(s.toString()) || phone.length() != 11)
                    mTvSendCode.setEnabled(false);
                else mTvSendCode.setEnabled(true);
            }
        });
    }

    @Override
    protected InputPhonePresenter getPresenter() {
        return new InputPhonePresenter();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_pwd_login, R.id.tv_use_html, R.id.tv_personal_html, R.id.tv_aliyun_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The number format is checked first, then agreement; an unticked box returns
                // before the loading dialog appears, so no request is sent.
                if (!RegexUtils.isMobileSimple(getPhoneNum())) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    if (!cbCheckAgree.isChecked()) {
                        ToastUtils.showShort("请先阅读并同意协议");
                        return;
                    }
                    // Dismissed again in sendSmsCodeSuccess.
                    showLoadingDialog(); //开启加载
                    mPresenter.sendSmsCode(getPhoneNum(), VALUE_SMS_TYPE);
                }
                break;
            case R.id.tv_use_html:
                WebActivity.start(this, "https://app.example/v2.0/protocol.html");
                break;
            case R.id.tv_personal_html:
                WebActivity.start(this, "https://app.example/v2.0/policy.html");

                break;
            case R.id.tv_pwd_login:
                ActivityUtils.startActivity(PwdLoginActivity.class);
                break;
            case R.id.tv_aliyun_login:

                // Unlike the silent check in checkEnvavailable, a manual tap tells the user why
                // one-tap login is unavailable.
                if (!mAlicomAuthHelper.checkEnvAvailable()) {
                    WidgetHelper.showTipsDialog(this, "一键登录需开启手机移动网络，并保持网络通畅");
                    return;
                }
                // Marks this attempt as user-initiated; the launch from initData leaves
                // isSilenceAliyun as the base class set it.
                this.isSilenceAliyun = false;
                aliyunLogin();
                break;
        }
    }

    @Override
    public void aliyunLoginSDKSuccess(String accessToken) {
        // Called once mAlicomAuthHelper yields an access token; the token goes to the presenter,
        // and a successful result arrives in aliyunLoginSuccess.
        mPresenter.aliyunLogin(accessToken);
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // Leaving through the title bar's left button closes every activity instead of returning
        // to a previous screen.
        ActivityUtils.finishAllActivities();
    }

    public String getPhoneNum() {
        return mEdtPhone.getText().toString();
    }

    @Override
    public void initView() {
    }

    //发送验证码成功
    @Override
    public void sendSmsCodeSuccess() {
        dismissLoadingDialog();
        // The phone, path and SMS type travel as extras so the code-entry screen receives the
        // number the code was sent to.
        Intent intent = new Intent(this, ReciveSmsCodeActivity.class); //跳转输入验证码
        intent.putExtra("phone", getPhoneNum());
        intent.putExtra("path", VALUE_PATH);
        intent.putExtra("smsType", VALUE_SMS_TYPE);
        // Sending a code counts as agreement, so checkAgree is saved and the box comes back ticked
        // the next time initData runs.
        PrivacyBean privacyBean = UserInfoHelper.getInstance().getPrivacy();
        privacyBean.setCheckAgree(true);
        UserInfoHelper.getInstance().savePrivacyCache(privacyBean); //记录已同意协议

        ActivityUtils.startActivity(intent);
    }

    @Override
    public void aliyunLoginSuccess(UserInfoBean userInfo) {
        PrivacyBean privacyBean = UserInfoHelper.getInstance().getPrivacy();
        privacyBean.setCheckAgree(true);
        UserInfoHelper.getInstance().savePrivacyCache(privacyBean); //记录已同意协议

        // The one-tap page is closed before InputPhonePresenter.skip routes on
        // userInfo.getCompleteState().
        mAlicomAuthHelper.quitLoginPage();
        InputPhonePresenter.skip(userInfo.getCompleteState());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press (repeat count 0) exits the app; repeats from a held
        // key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exitApp();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
