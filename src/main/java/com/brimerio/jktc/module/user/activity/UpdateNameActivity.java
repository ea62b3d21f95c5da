/*
 * Lets the user edit a name, keeping a "length/10" counter and the confirm button's enabled state
 * in step with the text field, then sends the name to the presenter and returns it to the caller.
 * The starting value comes from the "name" intent extra, and confirm is enabled only while the
 * field is non-empty. On success the entered content goes back in a RESULT_OK intent under the
 * same "name" key, and the screen finishes.
 */
package com.brimerio.jktc.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.UpdateUserInfoContract;
import com.brimerio.jktc.module.user.mvp.presenter.UpdateUserInfoPresenter;

public class UpdateNameActivity extends BaseMvpActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoContract.View {


    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_confirm)
    BLTextView mTvConfirm;

    @Override
    protected UpdateUserInfoPresenter getPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    protected void initView() {
        // A missing or empty extra leaves the field blank, disables confirm and shows "0/10"; a
        // starting value of "Ann" shows "3/10".
        String name = getIntent().getStringExtra("name");
        mEdtName.setText(StringUtils.isEmpty(name)?"":name);
        mTvConfirm.setEnabled(!StringUtils.isEmpty(name));
        mTvLimit.setText((StringUtils.isEmpty(name)?0:name.length())+"/10");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including pastes and deletions, so the button and counter
            // always match the current text; length counts UTF-16 units, so "Alice" shows "5/10".
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if(TextUtils.isEmpty(s.toString())){
                    mTvConfirm.setEnabled(false);
                }else{
                    mTvConfirm.setEnabled(true);
                }
                mTvLimit.setText(content.length()+"/10");
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tv_confirm){
            String name = mEdtName.getText().toString();
            // Only a zero-length name is rejected here, so a name made of spaces passes both this
            // check and the watcher.
            if(StringUtils.isEmpty(name)){
                ToastUtils.showShort("请输入名字");
                return;
            }
            // The first argument is 1 on this screen and 4 on the weight screen; the presenter
            // reports back through updateUserInfoSuccess.
            mPresenter.updateUserInfo(1,name);
        }
    }

    @Override
    public void updateUserInfoSuccess(String content,int type) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        // The result uses the same "name" key as the incoming extra.
        intent.putExtra("name",content);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }
}
