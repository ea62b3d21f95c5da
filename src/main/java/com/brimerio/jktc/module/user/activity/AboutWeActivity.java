/*
 * Shows the app version plus a support phone and email loaded through AboutWePresenter, and
 * handles taps on four setting rows. initData shows the loading view and asks the presenter for
 * the data. getAboutWeSuccess then writes the phone and email into the rows' right-hand text
 * views. The click handler reads those same text views back, so the phone and email rows do
 * nothing while that text is empty. The policy and agreement rows open fixed web pages in
 * WebActivity.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.ClipboardUtils;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.AboutWeBean;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.mvp.contract.AboutWeContract;
import com.brimerio.jktc.module.user.mvp.presenter.AboutWePresenter;

public class AboutWeActivity extends BaseMvpActivity<AboutWePresenter> implements AboutWeContract.View {

    @BindView(R.id.tv_version) TextView mTvVersion;
    @BindView(R.id.settingBar_service) SettingBar mSettingBarService;
    @BindView(R.id.settingBar_email) SettingBar mSettingBarEmail;
    @BindView(R.id.ly_content) LinearLayout mLyContent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected AboutWePresenter getPresenter() {
        return new AboutWePresenter();
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // The version name is appended with no separator, so the label reads "Version" followed
        // directly by the name.
        mTvVersion.setText("Version" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingView();
        mPresenter.getAboutWe();
    }

    @OnClick({R.id.settingBar_service, R.id.settingBar_email, R.id.settingBar_protocol,
            R.id.settingBar_policy})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.settingBar_service:
                // The number is read from the text shown on the row, which getAboutWeSuccess fills
                // in. An empty value skips the intent, and the dial intent only opens the dialer
                // with the number filled in; it does not place the call.
                phone = mSettingBarService.getRightView().getText().toString();
                if (!StringUtils.isEmpty(phone)) {
                    startActivity(IntentUtils.getDialIntent(phone));
                }
                break;
            case R.id.settingBar_email:
                String email = mSettingBarEmail.getRightView().getText().toString();
                if (!StringUtils.isEmpty(email)) {
                    // Copies the shown email and confirms with a short "copied" toast. Nothing
                    // happens while the text is still empty.
                    ClipboardUtils.copyText(email);
                    ToastUtils.showShort("已复制");
                }
                break;
            case R.id.settingBar_policy:
                WebActivity.start(this, "https://app.example/v2.0/policy.html");
                break;
            case R.id.settingBar_protocol:
                WebActivity.start(this, "https://app.example/v2.0/protocol.html");
                break;
        }
    }

    @Override
    public void getAboutWeSuccess(AboutWeBean bean) {
        // These texts replace whatever the layout showed, and they are the values onViewClicked
        // later reads back for dialing and copying.
        mSettingBarService.getRightView().setText(bean.getServiceTel());
        mSettingBarEmail.getRightView().setText(bean.getEmail());
    }
}
