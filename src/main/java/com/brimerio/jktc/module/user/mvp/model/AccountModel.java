/*
 * Sends account requests to the server: registration and login, logout, SMS codes, password
 * changes and profile completion. Each method builds an RxHttp request, has asResponse parse the
 * reply into the given type, and ties the subscription to the caller's LifecycleOwner through
 * RxLife.asOnMain, so results arrive on the main thread and the request ends with that lifecycle.
 * Success and failure are both passed on to the caller's ModelCallback. Three methods also update
 * the cached user kept by UserInfoHelper before calling back: aliyunLogin stores the returned
 * user, setNewPwd marks a login password as set, and submitUserInfo writes the submitted profile
 * fields.
 */
package com.brimerio.jktc.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.OnError;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.utils.CommonUtils;
import com.brimerio.jktc.utils.UserInfoHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Keeps no per-call state, so one instance can serve many concurrent requests; each call has its
 * own subscription and callback.
 */
public class AccountModel implements IMvpModel {

    /**
     * The KEY_ constants are the parameter names the server expects, used as JSON body keys or
     * query parameters. They are instance fields rather than static, so callers outside the class
     * need an instance to read them.
     */
    public final String KEY_LOGIN_ACCOUNT = "loginAccount";//账号
    public final String KEY_LOGIN_PASSWORD = "password";//密码
    public final String KEY_ACCESS_CODE = "accessCode";//accessCode
    public final String KEY_SMS_CODE = "messCode";//短信验证码
    public final String KEY_PHONE = "mobilePhone";//手机号码
    public final String KEY_OLD_PWD = "oldPassword";//老密码
    public final String KEY_NEW_PWD = "newPassword";//新密码
    public final String KEY_SURE_PWD = "surePassword";//确认密码
    public final String KEY_SEX = "gender";//性别
    public final String KEY_BIRTHDAY = "birthday";//生日
    public final String KEY_HEIGHT = "height";//身高
    public final String KEY_WEIGHT = "weight";//体重

    /**
     * 注册登录
     */

    public void loginRegist(String phone, String code, LifecycleOwner lifecycleOwner, final ModelCallback<UserInfoBean> modelCallback) {
        // Sends the phone number and SMS code as a JSON body. The UserInfoBean is passed to the
        // callback as received and is not written to the UserInfoHelper cache here.
        RxHttp.postJson("user/register")
                .add(KEY_LOGIN_ACCOUNT, phone)
                .add(KEY_SMS_CODE, code)
                .asResponse(UserInfoBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        modelCallback.onSuccess(userInfoBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 账号密码登录
     */
    public void pwdLogin(String phone, String pwd, LifecycleOwner lifecycleOwner, final ModelCallback<UserInfoBean> modelCallback) {
        // The password goes out exactly as given, while setNewPwd, forgetPwd and updatePwd first
        // pass passwords through CommonUtils.dealPwd. Like loginRegist, this leaves the cache
        // untouched.
        RxHttp.postJson("user/login")
                .add(KEY_LOGIN_ACCOUNT, phone)
                .add(KEY_LOGIN_PASSWORD, pwd)
                .asResponse(UserInfoBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        modelCallback.onSuccess(userInfoBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 阿里云登录
     */
    public void aliyunLogin(String code, LifecycleOwner lifecycleOwner, final ModelCallback<UserInfoBean> modelCallback) {
        // Logs in with an access code alone, without a phone or password.
        RxHttp.postJson("user/verify")
                .add(KEY_ACCESS_CODE, code)
                .asResponse(UserInfoBean.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        // The cache is saved before the callback runs, so code reached from
                        // onSuccess already reads the new user through UserInfoHelper.
                        UserInfoHelper.getInstance().saveUserInfoCache(userInfoBean);
                        modelCallback.onSuccess(userInfoBean);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout(LifecycleOwner lifecycleOwner, final ModelCallback<Object> modelCallback) {
        // Uses PUT with no body fields and parses the reply as a String. The callback gets null,
        // so callers only learn that logout succeeded; the local user cache is not changed here.
        RxHttp.putJson("user/logOut")
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The response value is discarded on purpose; callers only need to know
                        // the request succeeded.
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(String phone, int code, LifecycleOwner lifecycleOwner, final ModelCallback<Object> modelCallback) {
        // A GET request, so the phone and the int type code go out as query parameters. The same
        // endpoint serves several purposes, chosen by the type value.
        RxHttp.get("message")
                .add(KEY_LOGIN_ACCOUNT, phone)
                .add("type", code)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 发送亲友验证码
     */
    public void sendFamilySmsCode(String phone, LifecycleOwner lifecycleOwner, final ModelCallback<Object> modelCallback) {
        // Uses the mobilePhone key rather than loginAccount, because the target is a family
        // member's number, not the logged-in account.
        RxHttp.get("message/familyAndFriendMessage")
                .add(KEY_PHONE, phone)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 设置新密码
     */
    public void setNewPwd(String pwd, LifecycleOwner lifecycleOwner, final ModelCallback<String> modelCallback) {
        // The result of dealPwd is sent as both the new and the confirm value, so the server
        // always sees two matching fields.
        String newPwd = CommonUtils.dealPwd(pwd);
        // No old password or SMS code is sent, so this relies on the session of the user who is
        // already logged in.
        RxHttp.postJson("user/setPassword")
                .add(KEY_NEW_PWD, newPwd)
                .add(KEY_SURE_PWD, newPwd)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Changes the cached user in place and saves it, so later reads see that a
                        // login password now exists without fetching the profile again.
                        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
                        userInfo.setHasLoginPwded(true);
                        UserInfoHelper.getInstance().saveUserInfoCache(userInfo);
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 忘记密码
     */
    public void forgetPwd(String code, String phone, String pwd, LifecycleOwner lifecycleOwner, final ModelCallback<Object> modelCallback) {
        String newPwd = CommonUtils.dealPwd(pwd);
        // Fields are gathered in a map and added with addAll; the resulting JSON body is the same
        // as adding them one at a time.
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_SMS_CODE, code);
        param.put(KEY_LOGIN_ACCOUNT, phone);
        param.put(KEY_NEW_PWD, newPwd);
        param.put(KEY_SURE_PWD, newPwd);
        // Identifies the account by phone plus SMS code, since the user cannot supply the old
        // password.
        RxHttp.putJson("user/forgetPassword")
                .addAll(param)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 修改密码
     */
    public void updatePwd(String oldPwd, String newPwd, LifecycleOwner lifecycleOwner, final ModelCallback<Object> modelCallback) {
        // The new password goes through dealPwd once, and that one value is reused for both the
        // new and the confirm fields.
        String pwdNew = CommonUtils.dealPwd(newPwd);
        Map<String, Object> param = new HashMap<>();
        // The old password is treated the same way as the new one, so the server can compare it
        // with the stored value.
        param.put(KEY_OLD_PWD, CommonUtils.dealPwd(oldPwd));
        param.put(KEY_NEW_PWD, pwdNew);
        param.put(KEY_SURE_PWD, pwdNew);
        RxHttp.putJson("user/resetPassword")
                .addAll(param)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        modelCallback.onSuccess(null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

    /**
     * 完善信息
     */
    public void submitUserInfo(int sex, String birthday, String height, String weight, LifecycleOwner lifecycleOwner, final ModelCallback<String> modelCallback) {
        // Height and weight are sent as the given strings, while the cache stores them as ints
        // parsed after success.
        Map<String, Object> param = new HashMap<>();
        param.put(KEY_SEX, sex);
        param.put(KEY_BIRTHDAY, birthday);
        param.put(KEY_HEIGHT, height);
        param.put(KEY_WEIGHT, weight);
        RxHttp.postJson("user/userComplete")
                .addAll(param)
                .asResponse(String.class)
                .as(RxLife.asOnMain(lifecycleOwner))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
                        // The literal "226" is stored as the completion state exactly as written.
                        userInfo.setCompleteState("226");
                        userInfo.setBirthday(birthday);
                        // Integer.parseInt throws NumberFormatException unless height and weight
                        // are plain integer strings, for example "170" but not "170.5" or "". An
                        // exception thrown inside accept goes to the OnError handler, after the
                        // completion state and birthday have already been set on the cached object
                        // but before it is saved.
                        userInfo.setHeight(Integer.parseInt(height));
                        userInfo.setWeight(Integer.parseInt(weight));
                        userInfo.setGender(sex);
                        UserInfoHelper.getInstance().saveUserInfoCache(userInfo);
                        // The server's reply string is passed through, unlike forgetPwd and
                        // updatePwd, which pass null.
                        modelCallback.onSuccess(s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        modelCallback.onError(error);
                    }
                });
    }

}
