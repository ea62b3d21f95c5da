/*
 * Base for fragments that inflates and binds the layout once in onCreate and runs the prepare,
 * initView, initEvent and initData hooks there. onCreateView then hands back that same root view.
 * The binding lives until onDestroy, not onDestroyView.
 */
package com.brimerio.biz.common.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 项目中 Fragment 的基类
 *
 */

public abstract class BaseFragment extends Fragment {


    /**
     * fragment的view
     */
    protected View mRootView;
    protected Unbinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent in onCreate, so the view exists and all init hooks
        // have run before onCreateView; they are not rebuilt when the view is recreated.
        mRootView = LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        unBinder = ButterKnife.bind(this, mRootView);
        prepare();
        initView();
        initEvent();
        initData();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate; the inflater and container are ignored.
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because mRootView is kept across onDestroyView and
        // reused.
        if (unBinder != null) {
            Log.e("tag", "=====执行了=unbind=====");
            unBinder.unbind();
        }
    }

    /**
     * 初始化前置方法
     * 只会执行一次
     */
    protected void prepare() {

    }

    /**
     * 初始化 View
     */
    protected void initView() {

    }

    /**
     * 初始化事件
     */
    protected void initEvent() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 获取布局的 ID
     */
    protected abstract int getContentViewId();

    /**
     * True once onCreate has inflated the layout.
     */
    public boolean isCreated() {
        return mRootView != null;
    }


}
