/*
 * Connects FollowScoreTargetActivity's title bar, six score inputs (NIHSS, mRS, BADL, MMSE, HAMD,
 * CPI) and submit text to its fields, and sends submit taps to onViewClicked. unbind reverses this
 * once: it nulls every field and removes the click listener.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class FollowScoreTargetActivity_ViewBinding implements Unbinder {
  private FollowScoreTargetActivity target;

  private View submitView;

  /**
   * Looks up views in the window's decor view, so setContentView must have run before this binding
   * is made.
   */
  public FollowScoreTargetActivity_ViewBinding(FollowScoreTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowScoreTargetActivity_ViewBinding(final FollowScoreTargetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // A missing id, or a view that is not an EditText, throws IllegalStateException naming the
    // quoted field.
    target.mEtNihss = Utils.findRequiredViewAsType(source, R.id.et_nihss, "field 'mEtNihss'", EditText.class);
    target.mEtMrs = Utils.findRequiredViewAsType(source, R.id.et_mrs, "field 'mEtMrs'", EditText.class);
    target.mEtBadl = Utils.findRequiredViewAsType(source, R.id.et_badl, "field 'mEtBadl'", EditText.class);
    target.mEtMmse = Utils.findRequiredViewAsType(source, R.id.et_mmse, "field 'mEtMmse'", EditText.class);
    target.mEtHamd = Utils.findRequiredViewAsType(source, R.id.et_hamd, "field 'mEtHamd'", EditText.class);
    target.mEtCpi = Utils.findRequiredViewAsType(source, R.id.et_cpi, "field 'mEtCpi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // Debouncing drops a second tap that arrives before the listener re-enables itself, so a
    // double tap submits and finishes the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowScoreTargetActivity target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtNihss = null;
    target.mEtMrs = null;
    target.mEtBadl = null;
    target.mEtMmse = null;
    target.mEtHamd = null;
    target.mEtCpi = null;
    target.mTvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
