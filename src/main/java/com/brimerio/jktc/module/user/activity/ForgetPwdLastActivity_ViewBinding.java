/*
 * Connects ForgetPwdLastActivity's two password fields and complete button to views looked up by
 * id. Clicks on the complete button and on iv_back go to onViewClicked through debouncing
 * listeners. unbind nulls the fields, detaches both listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.EyeEditText;

public class ForgetPwdLastActivity_ViewBinding implements Unbinder {
  private ForgetPwdLastActivity target;

  private View viewTvComplete;

  private View viewIvBack;

  public ForgetPwdLastActivity_ViewBinding(ForgetPwdLastActivity target) {
    // The decor view makes the whole window the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdLastActivity_ViewBinding(final ForgetPwdLastActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EyeEditText.class);
    target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'mEdtPwdAgain'", EyeEditText.class);
    // Looked up once as a View so the same view is both assigned to the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", BLTextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is wired only for clicks and has no field in the activity.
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
    ForgetPwdLastActivity target = this.target;
    // The target is cleared first, which makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPwd = null;
    target.mEdtPwdAgain = null;
    target.mTvComplete = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
