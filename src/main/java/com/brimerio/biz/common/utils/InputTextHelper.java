/*
 * Enables one view only while every registered text field is non-empty. The helper is the
 * TextWatcher for each field it is given, and after any edit it checks all fields again and sets
 * the view's enabled state. removeViews detaches it from all of them.
 */
package com.brimerio.biz.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：所有添加的输入框都不为空时按钮才可用
 */
public final class InputTextHelper implements TextWatcher {

    private final View mView;
    private final List<TextView> mViewSet = new ArrayList<>();

    public InputTextHelper(View view) {
        mView = view;
    }

    /**
     * 添加输入框，并立即刷新按钮状态
     */
    public void addViews(TextView... views) {
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Refreshes at once, so the view already matches fields that hold text or are empty before
        // any edit.
        notifyChanged();
    }

    /**
     * 移除所有输入框的监听
     */
    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    private void notifyChanged() {
        // With no fields registered, the loop finds nothing empty and the view is enabled.
        boolean enabled = true;
        for (TextView view : mViewSet) {
            if (view.getText().length() == 0) {
                enabled = false;
                break;
            }
        }
        mView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }
}
