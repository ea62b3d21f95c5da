package com.brimerio.jktc.module.user.activity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.base.BasePresenter;

/**
 * Base of the login screens that offer one-tap carrier login. The auth helper is ready from
 * prepare() on. aliyunLogin() asks the SDK for a login token; a successful token goes to
 * aliyunLoginSDKSuccess on the main thread. A failure is silent unless the subclass cleared
 * isSilenceAliyun for a login the user started, in which case a toast explains it.
 */
public abstract class BaseAliyunActivity<T extends BasePresenter> extends BaseMvpActivity<T> {

    /** The one-tap login SDK key; the sources hold none, so this is a placeholder like the other SDK keys. */
    private static final String AUTH_SECRET = "ALIYUN_AUTH_SECRET_PLACEHOLDER";
    private static final int LOGIN_TIMEOUT_MS = 5000;

    protected PhoneNumberAuthHelper mAlicomAuthHelper;
    protected boolean isSilenceAliyun = true;

    private final TokenResultListener mTokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String json) {
            TokenRet ret = TokenRet.fromJson(json);
            // Other success codes only report the auth page's state; only 600000 carries a token.
            if (ret == null || !ResultCode.CODE_SUCCESS.equals(ret.getCode())) return;
            runOnUiThread(() -> aliyunLoginSDKSuccess(ret.getToken()));
        }

        @Override
        public void onTokenFailed(String json) {
            TokenRet ret = TokenRet.fromJson(json);
            runOnUiThread(() -> {
                if (isSilenceAliyun) return;
                String msg = ret == null ? null : ret.getMsg();
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "一键登录失败，请使用其他方式登录" : msg);
            });
        }
    };

    @Override
    protected void prepare() {
        super.prepare();
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mAlicomAuthHelper.setAuthSDKInfo(AUTH_SECRET);
    }

    /**
     * Requests a login token; the result arrives through the token listener.
     */
    protected void aliyunLogin() {
        mAlicomAuthHelper.getLoginToken(this, LOGIN_TIMEOUT_MS);
    }

    public abstract void aliyunLoginSDKSuccess(String accessToken);
}
