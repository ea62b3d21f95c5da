/*
 * Lets the user edit a weight, validates it on confirm, sends it to the presenter and returns the
 * result to the caller. The starting value comes from the "weight" intent extra, and a text
 * watcher keeps the confirm button enabled only while the field is non-empty. Validation happens
 * at click time, so the button can be enabled for input that is then rejected with a toast. On
 * success the value goes back under "weight" with RESULT_OK, and the screen finishes.
 */
package com.brimerio.jktc.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.UpdateUserInfoContract;
import com.brimerio.jktc.module.user.mvp.presenter.UpdateUserInfoPresenter;

public class UpdateWeightActivity extends BaseMvpActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoContract.View {

    @BindView(R.id.edt_weight)
    EditText mEdtWeight;
    @BindView(R.id.tv_confirm)
    BLTextView mTvConfirm;

    @Override
    protected UpdateUserInfoPresenter getPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or empty extra leaves the field blank and confirm disabled until something is
        // typed.
        String weight = getIntent().getStringExtra("weight");
        mEdtWeight.setText(StringUtils.isEmpty(weight)?"":weight);
        mTvConfirm.setEnabled(!StringUtils.isEmpty(weight));
        mEdtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString())){
                    mTvConfirm.setEnabled(false);
                }else{
                    mTvConfirm.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String weight = mEdtWeight.getText().toString();
            // two or three digits, no leading zero
            if(!RegexUtils.isMatch("^([1-9]\\d{1,2})$",weight)){
                ToastUtils.showShort("请输入正确的体重");
                return;
            }
            showLoadingDialog();
            // Type 4 is sent here, versus 1 on the name screen; the loading dialog shown just
            // before is closed in updateUserInfoSuccess.
            mPresenter.updateUserInfo(4, weight);

        }
    }

    @Override
    public void updateUserInfoSuccess(String weight,int type) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("weight",weight);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_weight;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

}
