/*
 * Screen where the user enters the SMS code sent to the phone named in the starting Intent.
 * prepare reads path, phone and smsType from the extras. initView starts a 60-second countdown
 * that blocks resending. When CodeEditText reports a complete code, path chooses the next step:
 * loginRegist logs in or registers through the presenter, and forgetPwd forwards phone and code to
 * ForgetPwdLastActivity. Resending goes through sendSmsCode, and the presenter's callbacks restart
 * or cancel the countdown.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lwjfork.code.CodeEditText;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.ReciveSmsCodeContract;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;
import com.brimerio.jktc.module.user.mvp.presenter.ReciveSmsCodePresenter;
import com.brimerio.jktc.utils.UserInfoHelper;

public class ReciveSmsCodeActivity extends BaseMvpActivity<ReciveSmsCodePresenter> implements ReciveSmsCodeContract.View {
    /**
     * These extra keys are shared with the screens that start this one and with
     * ForgetPwdLastActivity, so both sides must use the same names.
     */
    static final String KEY_PATH = "path";
    static final String KEY_PHONE = "phone";
    static final String KEY_SMS_CODE = "smsCode";//短信验证码
    static final String KEY_SMS_TYPE = "smsType";
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edt_code)
    CodeEditText mEdtCode;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    CountDownTimer mCountDownTimer;
    String path;//loginRegist:登录注册页   forgetPwd:找回密码页
    String phone;
    /**
     * -1 when the extra is absent; the value is passed unchanged to sendSmsCode.
     */
    int smsType;

    @Override
    protected ReciveSmsCodePresenter getPresenter() {
        return new ReciveSmsCodePresenter();
    }


    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recive_smscode;
    }

    @Override
    protected void prepare() {
        super.prepare();
        path = getIntent().getStringExtra(KEY_PATH);
        phone = getIntent().getStringExtra(KEY_PHONE);
        smsType = getIntent().getIntExtra(KEY_SMS_TYPE, -1);
    }

    @Override
    public void initView() {
        // Runs 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds left by
        // integer division, so 45300 ms shows 45s. Each tick keeps the resend link disabled until
        // onFinish restores its text and enables it.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSmsCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                mTvSmsCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvSmsCode.setText("重新获取");
                mTvSmsCode.setEnabled(true);
            }
        };

        mTvPhone.setText("已发送验证码至手机 " + phone);
        // Started on entry, so resending is blocked for the first minute on this screen.
        mCountDownTimer.start();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEdtCode.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onCodeChanged(CharSequence code) {

            }

            @Override
            public void onInputCompleted(CharSequence code) {
                // Only these two path values lead to an action; with any other value a completed
                // code does nothing.
                if (path.equals("loginRegist")) {
                    KeyboardUtils.hideSoftInput(ReciveSmsCodeActivity.this);
                    showLoadingDialog();
                    mPresenter.loginRegist(phone, code.toString());
                } else if (path.equals("forgetPwd")) {
                    // The code is not checked here; it goes with the phone to
                    // ForgetPwdLastActivity under the same extra keys.
                    String smsCode = code.toString();
                    Intent intent = new Intent(ReciveSmsCodeActivity.this, ForgetPwdLastActivity.class);
                    intent.putExtra(KEY_SMS_CODE, smsCode);
                    intent.putExtra(KEY_PHONE, phone);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sms_code:
                // The resend link only accepts taps after the countdown has finished, because
                // onTick disables it.
                showLoadingDialog();
                mPresenter.sendSmsCode(phone, smsType);
                break;
        }
    }

    @Override
    public void sendSmsCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
        dismissLoadingDialog();
        // Calling start again after onFinish begins a fresh 60-second cycle.
        mCountDownTimer.start();
    }

    @Override
    public void sendSmsCodeFail(String msg) {
        // cancel stops further ticks without calling onFinish, so the link keeps the text and
        // enabled state it already had.
        mCountDownTimer.cancel();
    }

    @Override
    public void loginRegistSuccess(UserInfoBean userInfoBean) {
        dismissLoadingDialog();
        UserInfoHelper.getInstance().saveUserInfoCache(userInfoBean);
        // Caches the user, then routes by completion state, as the password login screen does.
        InputPhonePresenter.skip(userInfoBean.getCompleteState());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the views of a destroyed screen.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }
}
