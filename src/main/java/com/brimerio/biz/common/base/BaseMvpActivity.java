/*
 * Extends the activity base with a presenter plus loading and error display. The presenter from
 * getPresenter is attached in prepare, before initView, and detached in onDestroy. Subclasses that
 * call initLoadService get LoadSir layout states for loading, success, timeout and error. Without
 * that call, those state switches do nothing and only the loading dialogs are used. The
 * BaseMvpView methods move the screen between these states.
 */
package com.brimerio.biz.common.base;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brimerio.biz.common.callback.ErrorCallback;
import com.brimerio.biz.common.callback.LoadingCallback;
import com.brimerio.biz.common.callback.TimeoutCallback;
import com.brimerio.biz.common.http.ErrorInfo;
import com.brimerio.biz.common.widget.LoadingDialog;

/**
 * 项目中 Activity 的基类
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseMvpView {

    /**
     * This is null when getPresenter returns null, and each use checks for that.
     */
    protected T mPresenter;
    /**
     * Stays null until initLoadService runs.
     */
    protected LoadService mLoadService;
    protected LoadingDialog mLoadingDialog;
    /**
     * A second dialog, at 0.3 width, that shows a message; it is created lazily and reused.
     */
    protected LoadingDialog mLoadingMessageDialog;

    @Override
    protected void prepare() {
        super.prepare();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    protected abstract T getPresenter();

    protected void initLoadService() {
        // Wraps getLoadView(), or this whole activity when that is null; a reload from the LoadSir
        // layout calls onReloadApi.
        mLoadService = LoadSir.getDefault().register(
                getLoadView() == null ? this : getLoadView(),
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        onReloadApi();
                    }
                }
        );
    }

    protected void showLoadingDialog() {

        // Created on first use and reused, so repeated calls show the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();

    }

    protected void createLoadingMessageDialog() {
        if (mLoadingMessageDialog == null) {
            // setWidth(0.3f) is applied only when the dialog is created; later calls reuse it and
            // just set a new message.
            mLoadingMessageDialog = new LoadingDialog(this).setWidth(0.3f);
        }
    }

    protected void showLoadingMessageDialog(String message) {

        createLoadingMessageDialog();
        mLoadingMessageDialog.setMessage(message).show();
    }

    protected void dismissLoadingDialog() {
        // Each dialog is dismissed only if it exists and is showing, so this does nothing before
        // either one is created.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mLoadingMessageDialog != null && mLoadingMessageDialog.isShowing()) {
            mLoadingMessageDialog.dismiss();
        }
    }

    public void showLoadingView() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }

    }

    @Override
    public void showSuccessView() {
        // Success also closes any loading dialog, so a screen that only used the dialog still
        // clears it.
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
        dismissLoadingDialog();
    }

    @Override
    public void dismissDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorView(int errorCode, String errorMsg, int animMode) {
        // The dialogs close first in every mode. Mode 1 then only shows a toast. Mode 2 switches
        // the layout to the timeout state for ErrorInfo.ERROR_NET and to the error state for any
        // other code. Other modes stop here.
        dismissLoadingDialog();
        Log.e("tag", "===errorInfo.getErrorMsg()==2==" + errorMsg + "===animMode==" + animMode);
        //1    全局提示语,没有布局变化
        //2    局部布局
        if (animMode == 1) {
            Log.e("tag", "===errorInfo.getErrorMsg()==3==" + errorMsg);
            ToastUtils.showShort(errorMsg);
        } else if (animMode == 2) {
            if (mLoadService != null) {
                mLoadService.showCallback(errorCode == ErrorInfo.ERROR_NET ? TimeoutCallback.class : ErrorCallback.class);//网络错误 : 其他错误
            }
        }
    }

    protected LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }


    /**
     * By default a reload only switches to the loading layout; subclasses override it to do more.
     */
    protected void onReloadApi() {
        showLoadingView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy has unbound the views.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    protected View getLoadView() {
        return null;
    }

}
