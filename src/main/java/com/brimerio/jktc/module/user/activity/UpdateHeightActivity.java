/*
 * Edits the user's height. The current value arrives as the "height" extra and prefills the field,
 * and the confirm button stays enabled only while the field has text. A valid entry is sent to
 * UpdateUserInfoPresenter. On success, the new value goes back to the caller as the "height"
 * result extra with RESULT_OK.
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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.UpdateUserInfoContract;
import com.brimerio.jktc.module.user.mvp.presenter.UpdateUserInfoPresenter;

public class UpdateHeightActivity extends BaseMvpActivity<UpdateUserInfoPresenter> implements UpdateUserInfoContract.View {
    @BindView(R.id.edt_height)
    EditText mEdtHeight;
    @BindView(R.id.tv_confirm)
    BLTextView mTvConfirm;

    @Override
    protected UpdateUserInfoPresenter getPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        String sex = intent.getStringExtra("height");
        mEdtHeight.setText(StringUtils.isEmpty(sex) ? "" : sex);
        // With no incoming height, the field starts empty and confirm starts disabled, matching
        // what the text watcher would set.
        mTvConfirm.setEnabled(!StringUtils.isEmpty(sex));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEdtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even a value that fails the range check, enables confirm; the range is
                // checked only on click.
                if (TextUtils.isEmpty(s.toString())) {
                    mTvConfirm.setEnabled(false);
                } else {
                    mTvConfirm.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String height = mEdtHeight.getText().toString();

            // Accepts whole numbers from 30 to 255 with no leading zero or decimal point. For
            // example, "175" matches 1\d\d and "250" matches 25[0-5], while "29", "256", "060" and
            // "175.5" all fail.
            if (RegexUtils.isMatch("^(25[0-5]|2[0-4]\\d|1\\d\\d|[3-9]\\d)$", height)) {
                showLoadingDialog();
                mPresenter.updateUserInfo(3, height);
            } else {
                ToastUtils.showShort("请输入正确的身高");
            }
        }
    }


    @Override
    public void updateUserInfoSuccess(String value, int type) {
        // Closes the dialog shown on click before the result is returned.
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("height", value);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_height;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
