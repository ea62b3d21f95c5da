/*
 * First step of password recovery. The user types a phone number, and the send button is enabled
 * only when the text is exactly 11 characters long. Pressing it asks InputPhonePresenter for an
 * SMS code of type 3. sendSmsCodeSuccess then opens ReciveSmsCodeActivity with the path, phone and
 * SMS type extras. The number is stored in a field at click time, so the success callback forwards
 * the same number that was requested.
 */
package com.brimerio.jktc.module.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.InputPhoneContract;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;

public class ForgetPwdFirstActivity extends BaseMvpActivity<InputPhonePresenter> implements InputPhoneContract.View {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_send_code)
    BLTextView mTvSendCode;

    /**
     * Set when send is pressed and read later in sendSmsCodeSuccess.
     */
    String phone;

    /**
     * Passed as the "path" extra so the next screen can tell this flow apart.
     */
    static final String VALUE_PATH = "forgetPwd";
    final int VALUE_SMS_TYPE = 3;  // 忘记密码

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pwd_first;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected InputPhonePresenter getPresenter() {
        return new InputPhonePresenter();
    }

    @Override
    public void initView() {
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
                // Counts characters, not digits: 10 characters disables the button, and any 11
                // characters, including letters, enables it.
                if (TextUtils.isEmpty(s.toString()) || phone.length() != 11) {
                    mTvSendCode.setEnabled(false);
                } else {
                    mTvSendCode.setEnabled(true);
                }
            }
        });

    }

    /**
     * Not used by this screen, whose flow ends at sendSmsCodeSuccess.
     */
    @Override
    public void aliyunLoginSuccess(UserInfoBean userInfoBean) {

    }

    @OnClick({R.id.iv_back, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                phone = mEdtPhone.getText().toString();
                // Repeats the watcher's 11-character rule at send time.
                if (phone.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }

                // Dismissed in sendSmsCodeSuccess.
                showLoadingDialog();
                mPresenter.sendSmsCode(phone, VALUE_SMS_TYPE);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSmsCodeSuccess() {
        dismissLoadingDialog();
        // This screen stays on the back stack, so iv_back on the next screen returns here.
        Intent intent = new Intent(this, ReciveSmsCodeActivity.class);
        intent.putExtra("path", VALUE_PATH);
        intent.putExtra("phone", phone);
        intent.putExtra("smsType", VALUE_SMS_TYPE);
        ActivityUtils.startActivity(intent);
    }
}
