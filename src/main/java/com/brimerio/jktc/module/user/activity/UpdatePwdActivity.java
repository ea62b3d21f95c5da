/*
 * Handles the change-password screen: the user types the old password and the new one twice, the
 * two new entries must match, and then the presenter is asked to update while a loading dialog
 * shows. The complete button and the three fields are handed to an InputTextHelper in initView and
 * released from it in onDestroy. On updatePwdSuccess the dialog is dismissed, a success toast
 * appears and the screen closes without setting a result.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.InputTextHelper;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.UpdatePwdContract;
import com.brimerio.jktc.module.user.mvp.presenter.UpdatePwdPresenter;
import com.brimerio.jktc.widget.EyeEditText;

/**
 * 描述 ：修改密码
 */
public class UpdatePwdActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePwdContract.View {


    @BindView(R.id.edt_pwd_old)
    EyeEditText mEdtPwdOld;
    @BindView(R.id.edt_pwd_new)
    EyeEditText mEdtPwdNew;
    @BindView(R.id.edt_pwd_again)
    EyeEditText mEdtPwdAgain;
    @BindView(R.id.tv_complete)
    BLTextView mTvComplete;

    InputTextHelper mInputTextHelper;

    @Override


    protected UpdatePwdPresenter getPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mInputTextHelper = new InputTextHelper(mTvComplete);
        mInputTextHelper.addViews(mEdtPwdOld,mEdtPwdNew,mEdtPwdAgain);
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tv_complete){
            String oldPwd = mEdtPwdOld.getText().toString();
            String newPwd = mEdtPwdNew.getText().toString();
            String secondPwd = mEdtPwdAgain.getText().toString();
            // Only the two new entries are compared; two empty entries are equal and pass, and the
            // old password is sent on without a check here.
            if(!newPwd.equals(secondPwd)){
                ToastUtils.showShort("两次密码不一致");
                return;
            }
            showLoadingDialog();
            mPresenter.updatePwd(oldPwd,newPwd);
        }
    }

    @Override
    public void updatePwdSuccess() {
        dismissLoadingDialog();
        ToastUtils.showShort("修改密码成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is set only in initView, so it is null if that never ran, and removeViews is
        // called only on one that was built.
        if(mInputTextHelper!=null)
            mInputTextHelper.removeViews();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


}
