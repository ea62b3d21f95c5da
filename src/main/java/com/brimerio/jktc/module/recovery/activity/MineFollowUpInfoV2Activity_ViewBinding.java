/*
 * Finds each view that MineFollowUpInfoV2Activity uses in its layout and stores it in the
 * activity's fields. It also makes a tap on the ll_item row call the activity's onViewClicked.
 * Everything is bound once, in the constructor. A later unbind call removes the click listener and
 * sets every field back to null. The bindings can be cleared only once, and the layout must
 * already be set on the activity when the constructor runs, or the lookups fail.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.jktc.R;

/**
 * Holds the activity it filled in and the one view it put a listener on, so that unbind can undo
 * both. The activity is also the object that receives the click.
 */
public class MineFollowUpInfoV2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to catch a second call, so it is non-null only while
   * the bindings are live.
   */
  private MineFollowUpInfoV2Activity target;

  /**
   * Kept apart from target.mLlItem because unbind nulls that field before removing the listener,
   * and the listener still has to be removed from this view.
   */
  private View mLlItemView;

  /**
   * Searches from the window's decor view, so setContentView must have run first. Otherwise the
   * required lookups below throw because the ids are not found.
   */
  public MineFollowUpInfoV2Activity_ViewBinding(MineFollowUpInfoV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so binding can run against any view tree that contains these ids.
   * Every lookup throws at once if an id is missing, instead of leaving a field null.
   */
  public MineFollowUpInfoV2Activity_ViewBinding(final MineFollowUpInfoV2Activity target, View source) {
    this.target = target;

    // Each required lookup checks both that the view exists and that it has the given type. The
    // quoted text only names the field in the exception message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    View view;
    // This view is looked up once and used for two things, the mLlItem field and the click
    // handler, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'mLlItem' and method 'onViewClicked'");
    // castView only checks and narrows the type of the view already found. A view with this id
    // that is not a LinearLayout throws here, not later when the field is used.
    target.mLlItem = Utils.castView(view, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    mLlItemView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    // A double tap on the row therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the final constructor parameter, not this.target, so the click still reaches the
        // activity after unbind, which is why unbind also removes the listener.
        target.onViewClicked();
      }
    });
    // From here on the fields mostly come in pairs: a TextView for a value and, for most of them,
    // a LinearLayout row around it. That lets the activity show or hide a whole row, but only when
    // it sets the row's visibility itself.
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvWaistline = Utils.findRequiredViewAsType(source, R.id.tv_waistline, "field 'mTvWaistline'", TextView.class);
    target.mTvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'mTvPulse'", TextView.class);
    target.mTvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'mTvBlood'", TextView.class);
    target.mTvBolldglucose = Utils.findRequiredViewAsType(source, R.id.tv_bolldglucose, "field 'mTvBolldglucose'", TextView.class);
    // One pair among many. Adding a new row means adding both a lookup here and a matching null
    // assignment in unbind, or the view stays referenced after unbind.
    target.mTvGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.tv_glycosylatedHemoglobin, "field 'mTvGlycosylatedHemoglobin'", TextView.class);
    target.mLlGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.ll_glycosylatedHemoglobin, "field 'mLlGlycosylatedHemoglobin'", LinearLayout.class);
    target.mTvLDL = Utils.findRequiredViewAsType(source, R.id.tv_LDL, "field 'mTvLDL'", TextView.class);
    target.mLlLdl = Utils.findRequiredViewAsType(source, R.id.ll_ldl, "field 'mLlLdl'", LinearLayout.class);
    target.mTvHDL = Utils.findRequiredViewAsType(source, R.id.tv_HDL, "field 'mTvHDL'", TextView.class);
    target.mLlHDL = Utils.findRequiredViewAsType(source, R.id.ll_HDL, "field 'mLlHDL'", LinearLayout.class);
    target.mTvTG = Utils.findRequiredViewAsType(source, R.id.tv_TG, "field 'mTvTG'", TextView.class);
    target.mLlTG = Utils.findRequiredViewAsType(source, R.id.ll_TG, "field 'mLlTG'", LinearLayout.class);
    target.mTvTC = Utils.findRequiredViewAsType(source, R.id.tv_TC, "field 'mTvTC'", TextView.class);
    target.mLlTC = Utils.findRequiredViewAsType(source, R.id.ll_TC, "field 'mLlTC'", LinearLayout.class);
    target.mTvINR = Utils.findRequiredViewAsType(source, R.id.tv_INR, "field 'mTvINR'", TextView.class);
    target.mLlINR = Utils.findRequiredViewAsType(source, R.id.ll_INR, "field 'mLlINR'", LinearLayout.class);
    target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecial'", TextView.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    target.mTvCTDirection = Utils.findRequiredViewAsType(source, R.id.tv_CT_direction, "field 'mTvCTDirection'", TextView.class);
    target.mLlCTDirection = Utils.findRequiredViewAsType(source, R.id.ll_CT_direction, "field 'mLlCTDirection'", LinearLayout.class);
    target.mTvComplication = Utils.findRequiredViewAsType(source, R.id.tv_complication, "field 'mTvComplication'", TextView.class);
    target.mLlComplication = Utils.findRequiredViewAsType(source, R.id.ll_complication, "field 'mLlComplication'", LinearLayout.class);
    target.mTvParalysis = Utils.findRequiredViewAsType(source, R.id.tv_paralysis, "field 'mTvParalysis'", TextView.class);
    target.mLlParalysis = Utils.findRequiredViewAsType(source, R.id.ll_paralysis, "field 'mLlParalysis'", LinearLayout.class);
    target.mTvHypotensor = Utils.findRequiredViewAsType(source, R.id.tv_hypotensor, "field 'mTvHypotensor'", TextView.class);
    target.mLlHypotensor = Utils.findRequiredViewAsType(source, R.id.ll_hypotensor, "field 'mLlHypotensor'", LinearLayout.class);
    target.mTvHypoglycemic = Utils.findRequiredViewAsType(source, R.id.tv_hypoglycemic, "field 'mTvHypoglycemic'", TextView.class);
    target.mLlHypoglycemic = Utils.findRequiredViewAsType(source, R.id.ll_hypoglycemic, "field 'mLlHypoglycemic'", LinearLayout.class);
    target.mTvAntiplatelet = Utils.findRequiredViewAsType(source, R.id.tv_antiplatelet, "field 'mTvAntiplatelet'", TextView.class);
    target.mLlAntiplatelet = Utils.findRequiredViewAsType(source, R.id.ll_antiplatelet, "field 'mLlAntiplatelet'", LinearLayout.class);
    target.mTvBloodlipids = Utils.findRequiredViewAsType(source, R.id.tv_bloodlipids, "field 'mTvBloodlipids'", TextView.class);
    target.mLlBloodlipids = Utils.findRequiredViewAsType(source, R.id.ll_bloodlipids, "field 'mLlBloodlipids'", LinearLayout.class);
    target.mTvAntifreezing = Utils.findRequiredViewAsType(source, R.id.tv_antifreezing, "field 'mTvAntifreezing'", TextView.class);
    target.mLlAntifreezing = Utils.findRequiredViewAsType(source, R.id.ll_antifreezing, "field 'mLlAntifreezing'", LinearLayout.class);
    target.mTvNIHSS = Utils.findRequiredViewAsType(source, R.id.tv_NIHSS, "field 'mTvNIHSS'", TextView.class);
    target.mLlNIHSS = Utils.findRequiredViewAsType(source, R.id.ll_NIHSS, "field 'mLlNIHSS'", LinearLayout.class);
    target.mTvMRS = Utils.findRequiredViewAsType(source, R.id.tv_mRS, "field 'mTvMRS'", TextView.class);
    target.mLlMRS = Utils.findRequiredViewAsType(source, R.id.ll_mRS, "field 'mLlMRS'", LinearLayout.class);
    target.mTvBADL = Utils.findRequiredViewAsType(source, R.id.tv_BADL, "field 'mTvBADL'", TextView.class);
    target.mLlBADL = Utils.findRequiredViewAsType(source, R.id.ll_BADL, "field 'mLlBADL'", LinearLayout.class);
    target.mTvMMSE = Utils.findRequiredViewAsType(source, R.id.tv_MMSE, "field 'mTvMMSE'", TextView.class);
    target.mLlMMSE = Utils.findRequiredViewAsType(source, R.id.ll_MMSE, "field 'mLlMMSE'", LinearLayout.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mLlEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'mLlEducation'", LinearLayout.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLlOther'", LinearLayout.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
    target.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
  }

  /**
   * Must run at most once, usually from the activity's teardown.
   */
  @Override
  public void unbind() {
    MineFollowUpInfoV2Activity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call that throws partway through still counts as unbound.
    this.target = null;

    // Nulling every field drops the activity's references to the views once it is done with them.
    target.mTitlebar = null;
    target.mImgLogo = null;
    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvDepartment = null;
    target.mTvCompany = null;
    target.mLlItem = null;
    target.mTvWeight = null;
    target.mTvWaistline = null;
    target.mTvPulse = null;
    target.mTvBlood = null;
    target.mTvBolldglucose = null;
    target.mTvGlycosylatedHemoglobin = null;
    target.mLlGlycosylatedHemoglobin = null;
    target.mTvLDL = null;
    target.mLlLdl = null;
    target.mTvHDL = null;
    target.mLlHDL = null;
    target.mTvTG = null;
    target.mLlTG = null;
    target.mTvTC = null;
    target.mLlTC = null;
    target.mTvINR = null;
    target.mLlINR = null;
    target.mTvSpecial = null;
    target.mLlSpecial = null;
    target.mTvCTDirection = null;
    target.mLlCTDirection = null;
    target.mTvComplication = null;
    target.mLlComplication = null;
    target.mTvParalysis = null;
    target.mLlParalysis = null;
    target.mTvHypotensor = null;
    target.mLlHypotensor = null;
    target.mTvHypoglycemic = null;
    target.mLlHypoglycemic = null;
    target.mTvAntiplatelet = null;
    target.mLlAntiplatelet = null;
    target.mTvBloodlipids = null;
    target.mLlBloodlipids = null;
    target.mTvAntifreezing = null;
    target.mLlAntifreezing = null;
    target.mTvNIHSS = null;
    target.mLlNIHSS = null;
    target.mTvMRS = null;
    target.mLlMRS = null;
    target.mTvBADL = null;
    target.mLlBADL = null;
    target.mTvMMSE = null;
    target.mLlMMSE = null;
    target.mTvEducation = null;
    target.mLlEducation = null;
    target.mTvOther = null;
    target.mLlOther = null;
    target.mTvSuggest = null;
    target.mLlSuggest = null;

    // Without this, the view would keep the listener, the listener would keep the activity, and a
    // tap after unbind would still call onViewClicked.
    mLlItemView.setOnClickListener(null);
    mLlItemView = null;
  }
}
