/*
 * Binds ArchivesListActivity's title bar and sub-category list to views found under a root view,
 * which defaults to the decor view. Each lookup throws, naming the field, if its view is missing
 * or has the wrong type. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class ArchivesListActivity_ViewBinding implements Unbinder {
  private ArchivesListActivity target;

  public ArchivesListActivity_ViewBinding(ArchivesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchivesListActivity_ViewBinding(ArchivesListActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mLvSubcategory = Utils.findRequiredViewAsType(source, R.id.lv_subcategory, "field 'mLvSubcategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArchivesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLvSubcategory = null;
  }
}
