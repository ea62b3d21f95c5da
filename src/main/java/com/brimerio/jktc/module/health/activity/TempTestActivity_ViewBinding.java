/*
 * Connects the views of TempTestActivity's layout to the activity's fields and sends clicks on
 * seven of them to its single onViewClicked handler. The constructor looks up every id under the
 * source view, and Utils throws if an id is missing or the view has the wrong type, so the layout
 * must contain all of them. Each clickable view is also kept in a viewNNN field of this class.
 * That way unbind can detach its listener after the activity's fields are nulled. unbind may be
 * called only once per binding.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.CircleTimeView;

public class TempTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null target is how a second unbind call is detected.
   */
  private TempTestActivity target;

  /**
   * The viewNNN fields hold only the views that got click listeners, so unbind can remove exactly
   * those listeners.
   */
  private View view2131296714;

  private View view2131296734;

  private View view2131296735;

  private View view2131297400;

  private View view2131296731;

  private View view2131296435;

  private View view2131296723;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public TempTestActivity_ViewBinding(TempTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempTestActivity_ViewBinding(final TempTestActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when R.id.iv_back is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296714 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field; they get no click listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu_report, "field 'mIvMenuReport' and method 'onViewClicked'");
    target.mIvMenuReport = Utils.castView(view, R.id.iv_menu_report, "field 'mIvMenuReport'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_setting, "field 'mIvMenuSetting' and method 'onViewClicked'");
    target.mIvMenuSetting = Utils.castView(view, R.id.iv_menu_setting, "field 'mIvMenuSetting'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user-name text is clickable too and shares the same handler, so onViewClicked must tell
    // the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mLyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'mLyTop'", LinearLayout.class);
    // The cast fails with an exception if the layout declares tv_temp as a type other than
    // BLTextView or a subclass of it.
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", BLTextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onViewClicked'");
    target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlTemp = Utils.findRequiredViewAsType(source, R.id.fl_temp, "field 'mFlTemp'", BLFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.circleTimeView, "field 'mCircleTimeView' and method 'onViewClicked'");
    target.mCircleTimeView = Utils.castView(view, R.id.circleTimeView, "field 'mCircleTimeView'", CircleTimeView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'mTvBottomHint'", TextView.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
    target.mTvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'mTvTopDesc'", TextView.class);
    target.mLyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'mLyBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cooling, "field 'mIvCooling' and method 'onViewClicked'");
    target.mIvCooling = Utils.castView(view, R.id.iv_cooling, "field 'mIvCooling'", ImageView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be released even while the activity object is
    // still reachable.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvMenuReport = null;
    target.mIvMenuSetting = null;
    target.mTvUserName = null;
    target.mTvDeviceName = null;
    target.mLyTop = null;
    target.mTvTemp = null;
    target.mTvDesc = null;
    target.mIvLight = null;
    target.mFlTemp = null;
    target.mCircleTimeView = null;
    target.mTvBottomHint = null;
    target.mLyContent = null;
    target.mTvTopDesc = null;
    target.mLyBg = null;
    target.mIvCooling = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain that the
    // anonymous listeners created.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
