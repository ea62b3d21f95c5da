/*
 * Binds LoginRegistActivity's views from a root view and routes clicks on five views to
 * onViewClicked, which switches on the view id. The one-argument constructor uses the activity's
 * decor view as the root. Each view gets a DebouncingOnClickListener and is kept in a field so
 * unbind() can detach it later. unbind() may run only once: a second call throws because target
 * has already been cleared.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class LoginRegistActivity_ViewBinding implements Unbinder {
  private LoginRegistActivity target;

  /**
   * Held only so unbind() can remove its click listener; the activity's mTvSendCode field refers
   * to the same view.
   */
  private View sendCodeView;

  private View pwdLoginView;

  private View useHtmlView;

  private View personalHtmlView;

  private View aliyunLoginView;

  public LoginRegistActivity_ViewBinding(LoginRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegistActivity_ViewBinding(final LoginRegistActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // tv_send_code is both a field and a click target, so it is looked up once and then cast to
    // BLTextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", BLTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckAgree = Utils.findRequiredViewAsType(source, R.id.cb_check_agree, "field 'cbCheckAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_html, "method 'onViewClicked'");
    useHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_html, "method 'onViewClicked'");
    personalHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aliyun_login, "method 'onViewClicked'");
    aliyunLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegistActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.mEdtPhone = null;
    target.mTvSendCode = null;
    target.cbCheckAgree = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    useHtmlView.setOnClickListener(null);
    useHtmlView = null;
    personalHtmlView.setOnClickListener(null);
    personalHtmlView = null;
    aliyunLoginView.setOnClickListener(null);
    aliyunLoginView = null;
  }
}
