/*
 * Connects StepTargetActivity's setting bar view to its mSettingBarTarget field and routes
 * debounced clicks on it to onViewClicked. unbind reverses both.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class StepTargetActivity_ViewBinding implements Unbinder {
  private StepTargetActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target field is cleared.
   */
  private View view7f090343;

  public StepTargetActivity_ViewBinding(StepTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepTargetActivity_ViewBinding(final StepTargetActivity target, View source) {
    this.target = target;

    View view;
    // The field and method names passed here are used in the error message if the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.settingBar_target, "field 'mSettingBarTarget' and method 'onViewClicked'");
    target.mSettingBarTarget = Utils.castView(view, R.id.settingBar_target, "field 'mSettingBarTarget'", SettingBar.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepTargetActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingBarTarget = null;

    view7f090343.setOnClickListener(null);
    view7f090343 = null;
  }
}
