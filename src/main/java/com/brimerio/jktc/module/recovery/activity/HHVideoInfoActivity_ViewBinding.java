/*
 * Butter Knife view binding for HHVideoInfoActivity. The constructor finds the title bar and the
 * video button in a view tree and writes them into the activity's fields, and unbind nulls them
 * again.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class HHVideoInfoActivity_ViewBinding implements Unbinder {
  private HHVideoInfoActivity target;

  public HHVideoInfoActivity_ViewBinding(HHVideoInfoActivity target) {
    // With no root given, it searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HHVideoInfoActivity_ViewBinding(HHVideoInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.hhVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'hhVideo'", BLTextView.class);
  }

  @Override
  public void unbind() {
    HHVideoInfoActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.hhVideo = null;
  }
}
