/*
 * Binds the views of MineFollowUpInfoActivity to its fields and later releases them. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. It also attaches a click handler to the ll_item row that calls the activity's
 * onViewClicked. unbind must run after the constructor and only once: it nulls every field it set,
 * detaches that handler and throws on a second call.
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
import com.brimerio.jktc.R;

public class MineFollowUpInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings have already been cleared.
     */
    private MineFollowUpInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the ll_item view, since the
     * activity field pointing at it is nulled first.
     */
    private View viewLlItem;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * activity layout.
     */
    public MineFollowUpInfoActivity_ViewBinding(MineFollowUpInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineFollowUpInfoActivity_ViewBinding(final MineFollowUpInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has the wrong type,
        // and the quoted string names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        // ll_item is fetched as a plain View first because the same view both fills mLlItem and
        // receives the click listener; the cast to LinearLayout is done separately.
        view = Utils.findRequiredView(source, R.id.ll_item, "field 'mLlItem' and method 'onViewClicked'");
        target.mLlItem = Utils.castView(view, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
        viewLlItem = view;
        // ButterKnife's debouncing listener drops rapid repeated taps, so a quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvWaistline = Utils.findRequiredViewAsType(source, R.id.tv_waistline, "field 'mTvWaistline'", TextView.class);
        target.mTvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'mTvBlood'", TextView.class);
        target.mTvBolldglucose = Utils.findRequiredViewAsType(source, R.id.tv_bolldglucose, "field 'mTvBolldglucose'", TextView.class);
        target.mTvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'mTvSmoke'", TextView.class);
        target.mTvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'mTvDrink'", TextView.class);
        target.mTvExerciseFrequency = Utils.findRequiredViewAsType(source, R.id.tv_exerciseFrequency, "field 'mTvExerciseFrequency'", TextView.class);
        target.mTvMedicationCompliance = Utils.findRequiredViewAsType(source, R.id.tv_medicationCompliance, "field 'mTvMedicationCompliance'", TextView.class);
        target.mTvRecoveryOfLimbFunction = Utils.findRequiredViewAsType(source, R.id.tv_recoveryOfLimbFunction, "field 'mTvRecoveryOfLimbFunction'", TextView.class);
        target.mTvBeAccommodation = Utils.findRequiredViewAsType(source, R.id.tv_beAccommodation, "field 'mTvBeAccommodation'", TextView.class);
        target.mTvRehabilitationTherapy = Utils.findRequiredViewAsType(source, R.id.tv_rehabilitationTherapy, "field 'mTvRehabilitationTherapy'", TextView.class);
        target.mTvRehabilitationEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_rehabilitationEvaluation, "field 'mTvRehabilitationEvaluation'", TextView.class);
        target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
        target.mLlSmoke = Utils.findRequiredViewAsType(source, R.id.ll_smoke, "field 'mLlSmoke'", LinearLayout.class);
        target.mLlDrink = Utils.findRequiredViewAsType(source, R.id.ll_drink, "field 'mLlDrink'", LinearLayout.class);
        target.mLlExerciseFrequency = Utils.findRequiredViewAsType(source, R.id.ll_exerciseFrequency, "field 'mLlExerciseFrequency'", LinearLayout.class);
        target.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
        target.mLlDrugs = Utils.findRequiredViewAsType(source, R.id.ll_drugs, "field 'mLlDrugs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineFollowUpInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach viewLlItem after it has been
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer references the activity even if a
        // later step fails.
        this.target = null;

        target.mTitlebar = null;
        target.mImgLogo = null;
        target.mTvName = null;
        target.mTvPosition = null;
        target.mTvDepartment = null;
        target.mTvCompany = null;
        target.mLlItem = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mTvWaistline = null;
        target.mTvBlood = null;
        target.mTvBolldglucose = null;
        target.mTvSmoke = null;
        target.mTvDrink = null;
        target.mTvExerciseFrequency = null;
        target.mTvMedicationCompliance = null;
        target.mTvRecoveryOfLimbFunction = null;
        target.mTvBeAccommodation = null;
        target.mTvRehabilitationTherapy = null;
        target.mTvRehabilitationEvaluation = null;
        target.mTvSuggest = null;
        target.mLlSmoke = null;
        target.mLlDrink = null;
        target.mLlExerciseFrequency = null;
        target.mLlSuggest = null;
        target.mLlDrugs = null;

        // Removing the listener drops the anonymous class's reference to the activity; the view's
        // field is then nulled so the binding holds no views either.
        viewLlItem.setOnClickListener(null);
        viewLlItem = null;
    }
}
