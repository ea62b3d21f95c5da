/*
 * Connects PwdLoginActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id under source, which is the window's decor view by default. It
 * assigns four fields and attaches a listener to seven clickable views, all forwarding to
 * onViewClicked, and keeps each of those views so unbind can detach it. unbind may run only once;
 * afterwards the activity's fields and the stored views are null.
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
import com.brimerio.jktc.widget.EyeEditText;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private PwdLoginActivity target;

  private View tvLoginView;

  private View ivBackView;

  private View tvLoginSmscodeView;

  private View tvForgetPwdView;

  private View tvUseHtmlView;

  private View tvPersonalHtmlView;

  private View tvAliyunLoginView;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the decor view as the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type. A layout that drops edt_phone therefore fails at bind time instead of
    // leaving a null field.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EyeEditText.class);
    // tv_login is both a field and a click target, so it is found once, cast for mTvLogin and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", BLTextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap cannot send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckAgree = Utils.findRequiredViewAsType(source, R.id.cb_check_agree, "field 'cbCheckAgree'", CheckBox.class);
    // Back, SMS login, forgot password, both agreement links and one-tap login have only a
    // listener, no field. Each view is stored so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_smscode, "method 'onViewClicked'");
    tvLoginSmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_html, "method 'onViewClicked'");
    tvUseHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_html, "method 'onViewClicked'");
    tvPersonalHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aliyun_login, "method 'onViewClicked'");
    tvAliyunLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.mTvLogin = null;
    target.cbCheckAgree = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginSmscodeView.setOnClickListener(null);
    tvLoginSmscodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvUseHtmlView.setOnClickListener(null);
    tvUseHtmlView = null;
    tvPersonalHtmlView.setOnClickListener(null);
    tvPersonalHtmlView = null;
    tvAliyunLoginView.setOnClickListener(null);
    tvAliyunLoginView = null;
  }
}
