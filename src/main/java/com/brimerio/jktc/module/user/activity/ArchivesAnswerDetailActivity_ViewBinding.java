/*
 * Connects the activity's annotated fields to views found under a root view, which defaults to the
 * window's decor view. Submit clicks go to onViewClicked through a debouncing listener. Each
 * lookup throws, naming the field, if the view is missing or has the wrong type. mTvTitle is not
 * bound here, because it comes from the inflated header. unbind clears the fields and the click
 * listener, and throws if called a second time.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

public class ArchivesAnswerDetailActivity_ViewBinding implements Unbinder {
  private ArchivesAnswerDetailActivity target;

  private View tvSubmitView;

  public ArchivesAnswerDetailActivity_ViewBinding(ArchivesAnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchivesAnswerDetailActivity_ViewBinding(final ArchivesAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mLvSubcategory = Utils.findRequiredViewAsType(source, R.id.lv_subcategory, "field 'mLvSubcategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Kept so unbind can still detach the listener after the activity's field has been nulled.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArchivesAnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLvSubcategory = null;
    target.mTvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
