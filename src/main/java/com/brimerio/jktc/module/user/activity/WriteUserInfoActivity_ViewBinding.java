/*
 * Wires WriteUserInfoActivity's annotated fields and click handler to views found in a root view,
 * and undoes the wiring in unbind. The constructor looks up each view, assigns the field views to
 * the activity, and gives each clickable view a debouncing listener that forwards to
 * onViewClicked. Each clickable view is also kept in a field of its own, so unbind can detach its
 * listener. The height and weight fields are assigned but get no listener.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class WriteUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private WriteUserInfoActivity target;

  private View tvBirthdayView;
  private View tvManView;
  private View tvWomanView;
  private View ivBackView;
  private View tvNextView;

  public WriteUserInfoActivity_ViewBinding(WriteUserInfoActivity target) {
    // Searches the whole window, starting from its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public WriteUserInfoActivity_ViewBinding(final WriteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'mEdtHeight'", EditText.class);
    target.mEdtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'mEdtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onViewClicked'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", BLTextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onViewClicked'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", BLTextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and next views are only clicked, never stored on the activity, so they exist here
    // only for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteUserInfoActivity target = this.target;
    // A second unbind call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBirthday = null;
    target.mEdtHeight = null;
    target.mEdtWeight = null;
    target.mTvMan = null;
    target.mTvWoman = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
