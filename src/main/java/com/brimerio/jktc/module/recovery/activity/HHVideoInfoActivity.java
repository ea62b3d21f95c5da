/*
 * Runs a single-button screen that starts a video call with a doctor through the HHDoctor SDK. The
 * screen may first send an activation code and upload a health report. initView reads an optional
 * "url" extra. A click then follows one of three paths. If the user's product is not active, a
 * code dialog leads to ActiveProductPresenter.activeProduct and then to getActiveProductSuccess.
 * If there is a url, the presenter uploads it and getUploadHealthDataSuccess handles the reply.
 * Otherwise the screen goes straight to loginCall. Every successful path ends in loginCall, which
 * must succeed before call opens the video session.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallListener;
import com.hhmedic.android.sdk.listener.HHLoginListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.HHActiveProductBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.recovery.mvp.contract.ActiveProductContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.ActiveProductPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.HHInviteCodeDialog;

public class HHVideoInfoActivity extends BaseMvpActivity<ActiveProductPresenter>
        implements ActiveProductContract.View {

    /**
     * Extra key written by start and read back in initView.
     */
    private static final String KEY_URL = "url";

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_video)
    BLTextView hhVideo;


    @Override
    protected ActiveProductPresenter getPresenter() {
        return new ActiveProductPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hhvideo_info;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Set only when the extra holds a non-empty string and stays null otherwise. A null url makes
     * the click and the activation callback skip the upload and log in at once.
     */
    private String url;

    /**
     * Builds the intent on ActivityUtils.getTopActivity(), so callers need no Context, but an
     * activity must already be on screen.
     */
    public static void start(String url) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), HHVideoInfoActivity.class);
        intent.putExtra(KEY_URL, url);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the activity was started without extras; url then stays null.
        if (!ObjectUtils.isEmpty(bundle)) {
            String url = bundle.getString(KEY_URL);
            if (!StringUtils.isEmpty(url)) {
                this.url = url;
            }
        }

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                HHVideoInfoActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        hhVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean userInfoBean = UserInfoHelper.getInstance().getUserInfo();
                // Inactive users get the code dialog. Active users either upload the report for
                // url or, without a url, go straight to login and call.
                if (!userInfoBean.isActiveProduct()) {
                    //未激活和缓视频产品
                    HHInviteCodeDialog hhInviteCodeDialog = new HHInviteCodeDialog();
                    hhInviteCodeDialog.setOnListener(new HHInviteCodeDialog.OnListener() {
                        @Override
                        public void onConfirm(String data) {
                            // The entered code goes to the presenter. Its reply arrives in
                            // getActiveProductSuccess, which then continues the same
                            // upload-or-call step as the else branch.
                            mPresenter.activeProduct(data);
                        }
                    }).show(getSupportFragmentManager());
                } else {
                    if (!StringUtils.isEmpty(url)) {
                        mPresenter.uploadHealthData(url);
                    } else {
                        loginCall(userInfoBean.getUserToken());
                    }

                }
            }
        });
    }

    /**
     * Logs in with the token read again from UserInfoHelper. The userToken argument is only handed
     * to call once the login succeeds.
     */
    public void loginCall(String userToken) {
        HHDoctor.login(this, UserInfoHelper.getInstance().getUserInfo().getUserToken(), new HHLoginListener()
        {

            @Override
            public void onSuccess()
            {
                call(userToken);
            }

            @Override
            public void onError(String cause)
            {
                // On login failure only a toast is shown and no call is attempted.
                ToastUtils.showShort("和缓医生视频连接失败");
            }

        });
    }

    /**
     * Must run after a successful HHDoctor.login. The status callbacks below hold only comments,
     * so call progress and failures change nothing on this screen.
     */
    public void call(String userToken) {
        HHDoctor.call(this, userToken, new HHCallListener()
        {
            @Override
            public void onLineUp()
            {
                // 排队中
            }

            @Override
            public void onLineUpTimeout()
            {
                // 排队超时
            }

            @Override
            public void onCalling()
            {
                // 呼叫中
            }

            @Override
            public void onInTheCall()
            {
                // 通话中
            }

            @Override
            public void onFinish()
            {
                // 通话结束
            }

            @Override
            public void onCancel()
            {
                // 取消
            }

            @Override
            public void onCallSuccess()
            {
                // 呼叫成功
            }

            @Override
            public void onStart(String sessionId) {
            }

            @Override
            public void onFail(int state)
            {
                // 呼叫失败
            }


        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void getActiveProductSuccess(HHActiveProductBean data) {
        // A false status means the code was rejected. Only the "invalid code" toast is shown, and
        // nothing is saved or called.
        if (data.isStatus()) {
            ToastUtils.showShort("激活成功");

            UserInfoBean userInfoBean = UserInfoHelper.getInstance().getUserInfo();
            // A new HH record carrying the user token and the active flag is built only when the
            // user has none. An existing HH record is saved back unchanged.
            if (ObjectUtils.isEmpty(userInfoBean.getHh())) {
                // HH is an inner (non-static) class, so the language needs an outer UserInfoBean
                // instance to create one; a fresh one serves here.
                UserInfoBean.HH hh = new UserInfoBean().new HH();
                hh.setUserToken(userInfoBean.getUserToken());
                hh.setActiveProduct(true);
                userInfoBean.setHh(hh);
            }

            //保存用户信息
            UserInfoHelper.getInstance().saveUserInfoCache(userInfoBean);

            // Resumes the action the click was after: upload the report when a url was passed,
            // otherwise log in and call.
            if (!StringUtils.isEmpty(url)) {
                mPresenter.uploadHealthData(url);
            } else {
                loginCall(userInfoBean.getUserToken());
            }
        } else {
            ToastUtils.showShort("激活码无效");
        }
    }

    @Override
    public void getUploadHealthDataSuccess(HHActiveProductBean data) {
        // The call is placed only after the report upload reports success; a failed upload shows a
        // toast and stops there.
        if (data.isStatus()) {
            loginCall(UserInfoHelper.getInstance().getUserInfo().getUserToken());
        } else {
            ToastUtils.showShort("上传健康报告失败");
        }
    }
}
