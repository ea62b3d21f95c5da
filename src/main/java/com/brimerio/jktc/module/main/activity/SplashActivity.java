/*
 * Shows the splash layout for two seconds, then routes the user and finishes. A stored state other
 * than "226" goes to the phone-input flow through InputPhonePresenter.skip. Otherwise MainActivity
 * is started, and any extras from the launching intent are passed along. The timer subscription is
 * kept in a field so onDestroy can dispose it, and the routing never runs after the activity is
 * gone. If the activity was brought to the front of an existing task, prepare finishes it at once.
 */
package com.brimerio.jktc.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.biz.common.utils.RestartUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.presenter.InputPhonePresenter;
import com.brimerio.jktc.utils.UserInfoHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    Disposable mDisposable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
       // Observable.timer emits on a background scheduler by default. observeOn moves the callback
       // to the main thread because the callback starts activities and calls finish.
       mDisposable = Observable
               .timer(2000, TimeUnit.MILLISECONDS)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<Long>() {
                   @Override
                   public void accept(Long aLong) throws Exception {
                       //获取登录状态
                       String state = UserInfoHelper.getInstance().getState();
                       // Extras from the launching intent are forwarded to whichever screen comes
                       // next.
                       Bundle extras = getIntent().getExtras();
                       LogUtils.e("push", "state>>" + state);
                       if (!"226".equals(state)){ //未登录
                           InputPhonePresenter.skip("0", extras);
                       }else {
                           Intent intent = new Intent(ActivityUtils.getTopActivity(), MainActivity.class);
                           // Extras are copied only when present; with none, MainActivity is
                           // started with a bare intent.
                           if (extras == null){
                               ActivityUtils.startActivity(intent);
                           }else {
                               intent.putExtras(extras);
                               ActivityUtils.startActivity(intent);
                           }
                       }
                       // Runs after either branch, so the splash does not stay behind the next
                       // screen.
                       finish();
                   }
               });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app status is set before the base class onCreate runs.
        RestartUtils.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void prepare() {
        super.prepare();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
        //如果是热启动，退出
            LogUtils.e("执行了关闭splash");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Only the first press (repeat count zero) is handled. Returning true consumes the
            // event, so the superclass handling is skipped.
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer so the routing callback cannot fire on a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }
}
