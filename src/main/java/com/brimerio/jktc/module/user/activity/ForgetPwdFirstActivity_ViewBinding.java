/*
 * Connects ForgetPwdFirstActivity's phone field and send button to views looked up by id. Clicks
 * on the send button and on iv_back both go to onViewClicked through debouncing listeners. Both
 * clickable views are kept so unbind can clear the fields and detach the listeners, and unbind
 * throws IllegalStateException if it is called a second time.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class ForgetPwdFirstActivity_ViewBinding implements Unbinder {
  private ForgetPwdFirstActivity target;

  private View viewTvSendCode;

  private View viewIvBack;

  public ForgetPwdFirstActivity_ViewBinding(ForgetPwdFirstActivity target) {
    // The decor view lets ids be looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdFirstActivity_ViewBinding(final ForgetPwdFirstActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", BLTextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field; it is only kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdFirstActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mTvSendCode = null;

    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
