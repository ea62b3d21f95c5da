/*
 * Form for adding a family member: name, a sex picked in a radio dialog, a birthday from a date
 * picker, height, weight, phone and an SMS code. The code button is enabled only while the phone
 * field holds 11 characters. A successful send starts a 60-second countdown that keeps the button
 * disabled and shows the seconds left. The add button checks the fields in order and stops at the
 * first bad one with a toast; otherwise it passes the values to the presenter. On success the
 * activity finishes with RESULT_OK.
 */
package com.brimerio.jktc.module.user.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.module.user.mvp.contract.AddFamilyMemberContract;
import com.brimerio.jktc.module.user.mvp.presenter.AddFamilyMemberPresenter;
import com.brimerio.jktc.widget.RadioDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.Date;

public class AddFamilyMemberActivity extends BaseMvpActivity<AddFamilyMemberPresenter> implements AddFamilyMemberContract.View {

    /**
     * Request code for callers that start this screen for a result. addFamilyMemberSuccess answers
     * it with RESULT_OK.
     */
    public final static int REQUEST_CODE_ADD_FAMILY_MEMBER = 1;

    @BindView(R.id.edt_name) EditText mEdtName;
    @BindView(R.id.tv_sex) TextView mTvSex;
    @BindView(R.id.ly_sex) LinearLayout mLySex;
    @BindView(R.id.tv_birthday) TextView mTvBirthday;
    @BindView(R.id.ly_birthday) LinearLayout mLyBirthday;
    @BindView(R.id.edt_height) EditText mEdtHeight;
    @BindView(R.id.edt_weight) EditText mEdtWeight;
    @BindView(R.id.edt_phone) EditText mEdtPhone;
    @BindView(R.id.edt_sms_code) EditText mEdtSmsCode;
    @BindView(R.id.tv_sms_code) TextView mTvSmsCode;
    @BindView(R.id.tv_add) BLTextView mTvAdd;
    TimePickerView mPvBirhtday;
    /**
     * Labels shown in the sex dialog. The chosen label text, not its index, is what ends up
     * submitted.
     */
    String[] sexArray = {"男", "女"};
    /**
     * Index of the last sex choice, -1 before any choice. It is passed back to RadioDialog.getData
     * each time the dialog opens.
     */
    int checkedPosition = -1;
    CountDownTimer mCountDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_family_member;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected AddFamilyMemberPresenter getPresenter() {
        return new AddFamilyMemberPresenter();
    }

    @Override
    protected void initView() {
        initTimePickerView();
        // Runs 60000 ms with a tick every 1000 ms. Integer division shows whole seconds; for
        // example, 42700 ms left displays as 42s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSmsCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                // Disabling on every tick keeps the button off for the whole countdown. onFinish
                // is the step that turns it back on.
                mTvSmsCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvSmsCode.setText("重新获取");
                mTvSmsCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the character count matters here, so any 11 characters enable the button.
                // The stricter mobile-number check happens only when adding.
                if (editable.toString().length() != 11) {
                    mTvSmsCode.setEnabled(false);
                } else {
                    mTvSmsCode.setEnabled(true);
                }
            }
        });
    }

    private void initTimePickerView() {
        // The picker opens on a fixed default date. A selection is written to mTvBirthday as
        // yyyy-MM-dd text, and that text is later submitted as is.
        mPvBirhtday = WidgetHelper.createBirthdayPickerView(this, "1990-01-01", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = TimeUtils.date2String(date, "yyyy-MM-dd");
                mTvBirthday.setText(dateStr);
            }
        });
    }

    @OnClick({R.id.ly_sex, R.id.ly_birthday, R.id.tv_add, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_sex:
                // Hides the soft keyboard first so it doesn't stay over the dialog.
                KeyboardUtils.hideSoftInput(this);
                new RadioDialog<>(RadioDialog.getData(sexArray, checkedPosition))
                        .setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                checkedPosition = position;
                                // Takes the label from the tapped CheckedBean, so the shown and
                                // submitted text matches the sexArray entry.
                                String sex = ((CheckedBean) adapter.getItem(position)).getText();
                                mTvSex.setText(sex);
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.ly_birthday:
                // Hides the keyboard before showing the birthday picker, for the same reason as
                // the sex dialog.
                KeyboardUtils.hideSoftInput(this);
                mPvBirhtday.show();
                break;
            case R.id.tv_add:
                String name = mEdtName.getText().toString();
                String sex = mTvSex.getText().toString();
                String birthday = mTvBirthday.getText().toString();
                String height = mEdtHeight.getText().toString();
                String weight = mEdtWeight.getText().toString();
                String smsCode = mEdtSmsCode.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(sex)) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (StringUtils.isEmpty(birthday)) {
                    ToastUtils.showShort("请选择生日");
                    return;
                }
                // whole numbers from 30 to 255
                if (!RegexUtils.isMatch("^(25[0-5]|2[0-4]\\d|1\\d\\d|[3-9]\\d)$", height)) {
                    ToastUtils.showShort("请输入正确的身高");
                    return;
                }
                // Weight uses the same pattern as height. For example, "29", "256" and "060" all
                // fail, while "30" and "255" pass. Because only digits can pass, the parseInt
                // calls below cannot throw.
                if (!RegexUtils.isMatch("^(25[0-5]|2[0-4]\\d|1\\d\\d|[3-9]\\d)$", weight)) {
                    ToastUtils.showShort("请输入正确的体重");
                    return;
                }
                // The phone gets its full mobile-number check here; the 11-character rule only
                // unlocked the code button.
                if (!RegexUtils.isMobileSimple(getPhone())) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                // Only the length of the code is checked locally. Whether the code is correct is
                // left to the presenter's request.
                if (smsCode.length() != 4) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                showLoadingDialog();
                // Height and weight are sent as ints; sex goes as its label text and birthday as
                // the picker's formatted string.
                mPresenter.addFamilyMember(name, birthday, Integer.parseInt(height), Integer.parseInt(weight),
                        sex, getPhone(), smsCode);
                break;
            case R.id.tv_sms_code:
                showLoadingDialog();
                // The phone is sent as typed, without the isMobileSimple check that adding
                // applies.
                mPresenter.sendSmsCode(getPhone());
                break;
        }
    }

    public String getPhone() {
        return mEdtPhone.getText().toString();
    }

    @Override
    public void addFamilyMemberSuccess() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendSmsCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
        // The countdown starts only on a successful send, so a failed send leaves the button
        // usable.
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls from touching this activity's
        // views after it is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
