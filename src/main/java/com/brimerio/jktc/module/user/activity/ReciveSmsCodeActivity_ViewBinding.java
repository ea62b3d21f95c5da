/*
 * Binds ReciveSmsCodeActivity's three view fields and routes clicks on the resend link and the
 * back button to its onViewClicked. unbind clears the fields, detaches both listeners and may run
 * only once.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwjfork.code.CodeEditText;
import com.brimerio.jktc.R;

public class ReciveSmsCodeActivity_ViewBinding implements Unbinder {
  private ReciveSmsCodeActivity target;

  private View tvSmsCodeView;

  private View ivBackView;

  public ReciveSmsCodeActivity_ViewBinding(ReciveSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReciveSmsCodeActivity_ViewBinding(final ReciveSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", CodeEditText.class);
    // tv_sms_code is both the mTvSmsCode field and a click target, so one lookup serves the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onViewClicked'");
    target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReciveSmsCodeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEdtCode = null;
    target.mTvSmsCode = null;

    // Both listeners are removed so the views no longer hold the anonymous classes that capture
    // the activity.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
