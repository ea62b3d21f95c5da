/*
 * Connects UpdateWeightActivity's weight field and confirm button to the views with matching ids
 * and forwards confirm taps to onViewClicked; unbind clears both fields and the listener. A
 * missing id or a wrong view type makes the lookup throw.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class UpdateWeightActivity_ViewBinding implements Unbinder {
  private UpdateWeightActivity target;

  private View tvConfirmView;

  public UpdateWeightActivity_ViewBinding(UpdateWeightActivity target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateWeightActivity_ViewBinding(final UpdateWeightActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'mEdtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", BLTextView.class);
    tvConfirmView = view;
    // Quick repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateWeightActivity target = this.target;
    // A second call throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtWeight = null;
    target.mTvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
