/*
 * Handles the phone-number entry step in two ways. It can request an SMS code for a mobile number
 * and a type, or exchange a token for user info through the account model's aliyunLogin call. Each
 * success is reported to the view while it is attached. The static skip methods then route to the
 * next screen from a numeric status string, optionally carrying a bundle, and need no presenter
 * instance.
 */
package com.brimerio.jktc.module.user.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.biz.common.base.BasePresenter;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.http.ModelCallback;
import com.brimerio.biz.common.http.ModelFactory;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.module.user.activity.WriteUserInfoActivity;
import com.brimerio.jktc.module.user.mvp.contract.InputPhoneContract;
import com.brimerio.jktc.module.user.mvp.model.AccountModel;

/**
 * 文件：InputPhonePresenter.java
 */

public class InputPhonePresenter extends BasePresenter<InputPhoneContract.View> implements InputPhoneContract.Presenter{
    @Override
    public void sendSmsCode(String mobile, int type) {
        // The type is passed through to the model as is; it is not interpreted here.
        ModelFactory.getModel(AccountModel.class).sendSmsCode(mobile, type, getView().getLifecycleOwner(), new ModelCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    getView().showSuccessView();
                    getView().sendSmsCodeSuccess();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }

    @Override
    public void aliyunLogin(String token) {
        // The returned user info bean is handed to the view unchanged, after the success state is
        // shown.
        ModelFactory.getModel(AccountModel.class).aliyunLogin(token, getView().getLifecycleOwner(), new ModelCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                if (getView() != null){
                    getView().showSuccessView();
                    getView().aliyunLoginSuccess(result);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                handleError(errorInfo, 1);
            }
        });
    }

    /**
     * Same routing as below, with no extras attached.
     */
    public static void skip(String status){
        skip(status, null);
    }

    // Opens the next screen for the given status code: 218 user info, 226 main, 0 login
    public static void skip(String status, Bundle bundle){
        // A null or empty status opens nothing.
        if (StringUtils.isEmpty(status)){
            return;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric status. Any number other
        // than the three handled codes opens nothing. For example, "226" parses to 226 and takes
        // the main-screen branch.
        int anInt = Integer.parseInt(status);
        if (anInt == 218){
            if (bundle == null){
                ActivityUtils.startActivity(WriteUserInfoActivity.class);
            }else {
                ActivityUtils.startActivity(bundle, WriteUserInfoActivity.class);
            }
        }else if (anInt == 226){
            Intent intent = new Intent(ActivityUtils.getTopActivity(), MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears every activity in the existing task, so the
            // main screen becomes the only one on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (bundle == null){
                ActivityUtils.startActivity(intent);
            }else {
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        }else if (anInt == 0){
            if (bundle == null){
                ActivityUtils.startActivity(LoginRegistActivity.class);
            }else {
                ActivityUtils.startActivity(bundle, LoginRegistActivity.class);
            }
        }
    }
}
