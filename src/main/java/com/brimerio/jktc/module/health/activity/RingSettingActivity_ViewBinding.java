/*
 * Connects RingSettingActivity's title bar, its three ring radio buttons and their group to the
 * views with matching ids, and nulls those fields on unbind.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class RingSettingActivity_ViewBinding implements Unbinder {
  private RingSettingActivity target;

  public RingSettingActivity_ViewBinding(RingSettingActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RingSettingActivity_ViewBinding(RingSettingActivity target, View source) {
    this.target = target;

    // Each required lookup casts to the field's type and throws, naming the quoted field, when the
    // id is absent from the layout.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRadioBtnWoman = Utils.findRequiredViewAsType(source, R.id.radioBtn_woman, "field 'mRadioBtnWoman'", RadioButton.class);
    target.mRadioBtnMan = Utils.findRequiredViewAsType(source, R.id.radioBtn_man, "field 'mRadioBtnMan'", RadioButton.class);
    target.mRadioBtnChild = Utils.findRequiredViewAsType(source, R.id.radioBtn_child, "field 'mRadioBtnChild'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RingSettingActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.mTitlebar = null;
    target.mRadioBtnWoman = null;
    target.mRadioBtnMan = null;
    target.mRadioBtnChild = null;
    target.mRadioGroup = null;
  }
}
