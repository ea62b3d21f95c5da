/*
 * Looks up MainActivity's ViewPager2 and TabLayout by id in a source view and stores them on the
 * activity, and unbind nulls them. The decor-view constructor needs the layout already set on the
 * window.
 */
package com.brimerio.jktc.module.main.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brimerio.jktc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws rather than leaving a field null when the id is absent or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind call throws IllegalStateException at the null check.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
