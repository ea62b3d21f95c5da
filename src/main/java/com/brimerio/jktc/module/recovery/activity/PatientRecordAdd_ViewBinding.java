/*
 * Connects PatientRecordAdd's fields and click handler to its layout. The constructor looks up
 * each id in the source view, checks the view's type and writes it into the activity's field. The
 * eight clickable rows and buttons also get a debouncing listener that forwards to onViewClicked.
 * These eight views are kept here so that unbind can detach their listeners. unbind nulls every
 * bound field and listener and may run only once.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.jktc.R;

/**
 * Holds the target until unbind; a null target marks the binding as already cleared.
 */
public class PatientRecordAdd_ViewBinding implements Unbinder {
  private PatientRecordAdd target;

  /**
   * This and the next seven fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View flStroketypeView;

  private View flStrokesiteView;

  private View flCurrentSymptomsView;

  private View flComplicationView;

  private View flNewstrokeView;

  private View flMedicalhistoryView;

  private View ivImgView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PatientRecordAdd_ViewBinding(PatientRecordAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientRecordAdd_ViewBinding(final PatientRecordAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvStroketype = Utils.findRequiredViewAsType(source, R.id.tv_stroketype, "field 'mTvStroketype'", TextView.class);
    // A clickable view is fetched first and cast afterwards, so one reference serves the field,
    // the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.fl_stroketype, "field 'mFlStroketype' and method 'onViewClicked'");
    target.mFlStroketype = Utils.castView(view, R.id.fl_stroketype, "field 'mFlStroketype'", LinearLayout.class);
    flStroketypeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks, so a fast double tap on a row or on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStrokesite = Utils.findRequiredViewAsType(source, R.id.tv_strokesite, "field 'mTvStrokesite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_strokesite, "field 'mFlStrokesite' and method 'onViewClicked'");
    target.mFlStrokesite = Utils.castView(view, R.id.fl_strokesite, "field 'mFlStrokesite'", LinearLayout.class);
    flStrokesiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrentSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_currentSymptoms, "field 'mTvCurrentSymptoms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_currentSymptoms, "field 'mFlCurrentSymptoms' and method 'onViewClicked'");
    target.mFlCurrentSymptoms = Utils.castView(view, R.id.fl_currentSymptoms, "field 'mFlCurrentSymptoms'", LinearLayout.class);
    flCurrentSymptomsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvComplication = Utils.findRequiredViewAsType(source, R.id.tv_complication, "field 'mTvComplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_complication, "field 'mFlComplication' and method 'onViewClicked'");
    target.mFlComplication = Utils.castView(view, R.id.fl_complication, "field 'mFlComplication'", LinearLayout.class);
    flComplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNewstroke = Utils.findRequiredViewAsType(source, R.id.tv_newstroke, "field 'mTvNewstroke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_newstroke, "field 'mFlNewstroke' and method 'onViewClicked'");
    target.mFlNewstroke = Utils.castView(view, R.id.fl_newstroke, "field 'mFlNewstroke'", LinearLayout.class);
    flNewstrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMedicalhistory = Utils.findRequiredViewAsType(source, R.id.tv_medicalhistory, "field 'mTvMedicalhistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_medicalhistory, "field 'mFlMedicalhistory' and method 'onViewClicked'");
    target.mFlMedicalhistory = Utils.castView(view, R.id.fl_medicalhistory, "field 'mFlMedicalhistory'", LinearLayout.class);
    flMedicalhistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_img is the add button; its clicks open the picker in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'mRecyclerViewImg'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of nulling the
   * fields again.
   */
  @Override
  public void unbind() {
    PatientRecordAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTag = null;
    target.mTitlebar = null;
    target.mTvStroketype = null;
    target.mFlStroketype = null;
    target.mTvStrokesite = null;
    target.mFlStrokesite = null;
    target.mTvCurrentSymptoms = null;
    target.mFlCurrentSymptoms = null;
    target.mTvComplication = null;
    target.mFlComplication = null;
    target.mTvNewstroke = null;
    target.mFlNewstroke = null;
    target.mTvMedicalhistory = null;
    target.mFlMedicalhistory = null;
    target.mIvImg = null;
    target.mIvDelete = null;
    target.mRecyclerViewImg = null;
    target.mTvSubmit = null;

    // Detaching each listener stops clicks on these views from reaching the activity after unbind.
    flStroketypeView.setOnClickListener(null);
    flStroketypeView = null;
    flStrokesiteView.setOnClickListener(null);
    flStrokesiteView = null;
    flCurrentSymptomsView.setOnClickListener(null);
    flCurrentSymptomsView = null;
    flComplicationView.setOnClickListener(null);
    flComplicationView = null;
    flNewstrokeView.setOnClickListener(null);
    flNewstrokeView = null;
    flMedicalhistoryView.setOnClickListener(null);
    flMedicalhistoryView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
