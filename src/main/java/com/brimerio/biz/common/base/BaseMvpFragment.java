/*
 * Fragment counterpart of the MVP activity base. The presenter is attached in prepare during
 * onCreate, detached in each onDestroyView, and attached again when onCreateView runs for a new
 * view. Loading states work through LoadSir once initLoadService is called. The one loading dialog
 * is created lazily and needs a host activity. Errors use the same two display modes.
 */
package com.brimerio.biz.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 项目中 Fragment 的基类
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseMvpView {
    /**
     * This is null when getPresenter returns null, and each use checks for that.
     */
    protected T mPresenter;
    protected LoadService mLoadService;

    protected LoadingDialog mLoadingDialog;

    @Override
    protected void prepare() {
        super.prepare();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

    }

    protected abstract T getPresenter();

    protected void initLoadService() {
        // Until this is called, mLoadService stays null and the layout states are skipped. Wraps
        // getLoadView(), or the fragment's whole view when that is null; the wrapper then stands
        // as the fragment's view.
        mLoadService = LoadSir.getDefault()
                .register(getLoadView() == null ? mRootView : getLoadView(),
                        new Callback.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                onReloadApi();
                            }

                        });
        if (getLoadView() == null) {
            mRootView = mLoadService.getLoadLayout();
        }
    }

    public void showLoadingView() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }

    }

    protected void showLoadingDialog() {
        // No dialog is made while the fragment has no host activity, since the dialog is built
        // with the activity as its context.
        if (getActivity() == null) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.show();
    }

    protected void dismissLoadingDialog() {

        // Unlike the activity version, this dismisses without first checking isShowing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showSuccessView() {
        // Success also closes the loading dialog.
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

        // Mode 1 shows a toast and dismisses the loading dialog. Mode 2 switches the layout and
        // dismisses the dialog. Other modes do nothing.
        if (animMode == 1) {
            ToastUtils.showShort(errorMsg);
            dismissLoadingDialog();

        } else if (animMode == 2) {
            if (mLoadService != null) {
                mLoadService.showCallback(errorCode == ErrorInfo.ERROR_NET ? TimeoutCallback.class : ErrorCallback.class);
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Returns the loading dialog, or null if showLoadingDialog has not created one yet.
     */
    protected LoadingDialog getDialog() {
        return mLoadingDialog;
    }

    /**
     * By default a reload only switches to the loading layout; subclasses override it to do more.
     */
    protected void onReloadApi() {
        showLoadingView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built again after onDestroyView reattaches the presenter that it detached.
        if (mPresenter != null && mPresenter.getView() == null) {
            mPresenter.attachView(this);
        }
        // super returns the root view kept since onCreate, which is the LoadSir wrapper if
        // initLoadService replaced it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here rather than in onDestroy means the presenter holds no view between
        // onDestroyView and the next onCreateView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The fragment itself is returned, not its view lifecycle owner.
        return this;
    }

    /**
     * Override to return a view inside the layout that LoadSir should cover instead of the whole
     * fragment view.
     */
    protected View getLoadView() {
        return null;
    }

}
