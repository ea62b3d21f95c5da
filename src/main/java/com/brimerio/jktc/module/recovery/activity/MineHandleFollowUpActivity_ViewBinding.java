/*
 * Binds an activity's follow-up form to its layout by looking up each required view under a root
 * view and storing it in the activity's fields. Seven of those views also get a click listener,
 * and every listener forwards to the activity's single onViewClicked method. The constructor must
 * run once the activity's content is in place, and unbind reverses it: it nulls the activity's
 * fields and detaches the listeners. After unbind has run once, the binding cannot be reused.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

/**
 * Holds the bound activity and the clickable views so that unbind can later clear exactly what the
 * constructor set.
 */
public class MineHandleFollowUpActivity_ViewBinding implements Unbinder {
  private MineHandleFollowUpActivity target;

  /**
   * Keeps the view behind mTvDrugs so unbind can remove its listener even after the activity's
   * field has been nulled; the six fields below play the same role for the other clickable views.
   */
  private View view7f090407;

  private View view7f090428;

  private View view7f0902ed;

  private View view7f0903e1;

  private View view7f090448;

  private View view7f090447;

  private View view7f090462;

  /**
   * Searches the window's decor view, so it must be called after the activity has set its content;
   * otherwise the required lookups below find nothing and throw.
   */
  public MineHandleFollowUpActivity_ViewBinding(MineHandleFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, so it must be the root that contains all these ids.
   */
  public MineHandleFollowUpActivity_ViewBinding(final MineHandleFollowUpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the failing field in that message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'mEtHeight'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtWaistline = Utils.findRequiredViewAsType(source, R.id.et_waistline, "field 'mEtWaistline'", EditText.class);
    target.mEtSystolicPressure = Utils.findRequiredViewAsType(source, R.id.et_systolicPressure, "field 'mEtSystolicPressure'", EditText.class);
    target.mEtDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.et_diastolicPressure, "field 'mEtDiastolicPressure'", EditText.class);
    target.mEtBloodGlucose = Utils.findRequiredViewAsType(source, R.id.et_bloodGlucose, "field 'mEtBloodGlucose'", EditText.class);
    target.mEtSmoke = Utils.findRequiredViewAsType(source, R.id.et_smoke, "field 'mEtSmoke'", EditText.class);
    target.mEtDrink = Utils.findRequiredViewAsType(source, R.id.et_drink, "field 'mEtDrink'", EditText.class);
    target.mEtExerciseFrequency = Utils.findRequiredViewAsType(source, R.id.et_exerciseFrequency, "field 'mEtExerciseFrequency'", EditText.class);
    target.mEtMovementTime = Utils.findRequiredViewAsType(source, R.id.et_movementTime, "field 'mEtMovementTime'", EditText.class);
    // Clickable views are looked up and cast in separate steps because the same View object is
    // needed three times: for the activity's field, for the field kept here and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_drugs, "field 'mTvDrugs' and method 'onViewClicked'");
    target.mTvDrugs = Utils.castView(view, R.id.tv_drugs, "field 'mTvDrugs'", TextView.class);
    view7f090407 = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that arrive before it
    // re-enables, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // tell the views apart through v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medicationCompliance, "field 'mTvMedicationCompliance' and method 'onViewClicked'");
    target.mTvMedicationCompliance = Utils.castView(view, R.id.tv_medicationCompliance, "field 'mTvMedicationCompliance'", TextView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recoveryOfLimbFunction, "field 'mRecoveryOfLimbFunction' and method 'onViewClicked'");
    target.mRecoveryOfLimbFunction = Utils.castView(view, R.id.recoveryOfLimbFunction, "field 'mRecoveryOfLimbFunction'", TextView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beAccommodation, "field 'mTvBeAccommodation' and method 'onViewClicked'");
    target.mTvBeAccommodation = Utils.castView(view, R.id.tv_beAccommodation, "field 'mTvBeAccommodation'", TextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rehabilitationTherapy, "field 'mTvRehabilitationTherapy' and method 'onViewClicked'");
    target.mTvRehabilitationTherapy = Utils.castView(view, R.id.tv_rehabilitationTherapy, "field 'mTvRehabilitationTherapy'", TextView.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rehabilitationEvaluation, "field 'mTvRehabilitationEvaluation' and method 'onViewClicked'");
    target.mTvRehabilitationEvaluation = Utils.castView(view, R.id.tv_rehabilitationEvaluation, "field 'mTvRehabilitationEvaluation'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, like the three views at the end of this
    // constructor.
    target.mLlDurgsView = Utils.findRequiredViewAsType(source, R.id.ll_durgs_view, "field 'mLlDurgsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'mEtTimes'", EditText.class);
    // mTvCancel gets no click listener here, so taps on it are not routed to onViewClicked by this
    // class.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local first so that this.target can be nulled straight away while the fields
    // are still reachable for clearing.
    MineHandleFollowUpActivity target = this.target;
    // A second call to unbind fails here rather than dereferencing null views later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity stops using
    // them.
    target.mTitlebar = null;
    target.mEtHeight = null;
    target.mEtWeight = null;
    target.mEtWaistline = null;
    target.mEtSystolicPressure = null;
    target.mEtDiastolicPressure = null;
    target.mEtBloodGlucose = null;
    target.mEtSmoke = null;
    target.mEtDrink = null;
    target.mEtExerciseFrequency = null;
    target.mEtMovementTime = null;
    target.mTvDrugs = null;
    target.mTvMedicationCompliance = null;
    target.mRecoveryOfLimbFunction = null;
    target.mTvBeAccommodation = null;
    target.mTvRehabilitationTherapy = null;
    target.mTvRehabilitationEvaluation = null;
    target.mLlDurgsView = null;
    target.mTvSubmit = null;
    target.mEtName = null;
    target.mEtTimes = null;
    target.mTvCancel = null;

    // Each anonymous listener captures target, so a view left with its listener would keep the
    // activity reachable; clearing the listener and the kept reference breaks that link.
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
  }
}
