/*
 * Fills the twenty view fields of PatientInfoConfrimActivity from its layout and routes clicks on
 * tv_confirm and tv_show to the activity's onViewClicked; unbind reverses this once. The
 * constructor looks up each id under source, and for the two buttons it also keeps the view and
 * attaches a debouncing listener. unbind nulls the activity's fields, removes both listeners and
 * throws if called again.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.jktc.R;

public class PatientInfoConfrimActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; nulled by unbind, so a null here means the bindings are gone.
     */
    private PatientInfoConfrimActivity target;

    /**
     * Kept only so unbind can detach the tv_confirm and tv_show listeners; the two frames and the
     * other views carry no listener from this class.
     */
    private View view7f0903f4;
    private View view7f090456;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public PatientInfoConfrimActivity_ViewBinding(PatientInfoConfrimActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so both anonymous listeners can capture it and call onViewClicked on the
     * clicked view.
     */
    public PatientInfoConfrimActivity_ViewBinding(final PatientInfoConfrimActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, with the quoted field name in the
        // error message.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mTvAdeptAt = Utils.findRequiredViewAsType(source, R.id.tv_adeptAt, "field 'mTvAdeptAt'", TextView.class);
        target.mTvPracticeExperience = Utils.findRequiredViewAsType(source, R.id.tv_practiceExperience, "field 'mTvPracticeExperience'", TextView.class);
        target.mTvAcademicExperience = Utils.findRequiredViewAsType(source, R.id.tv_academicExperience, "field 'mTvAcademicExperience'", TextView.class);
        target.mTvProfessionalQualifications = Utils.findRequiredViewAsType(source, R.id.tv_professionalQualifications, "field 'mTvProfessionalQualifications'", TextView.class);
        View view;
        // tv_confirm is looked up as a plain view first so the same instance can be stored for
        // unbind, then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view7f0903f4 = view;
        // Debounced so a quick double tap does not run onViewClicked twice, which would start
        // PatientRecordAdd twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The frame around tv_confirm is bound without a listener; initData and onActivityResult
        // toggle its visibility.
        target.mFlConfirm = Utils.findRequiredViewAsType(source, R.id.fl_confirm, "field 'mFlConfirm'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'mTvShow' and method 'onViewClicked'");
        target.mTvShow = Utils.castView(view, R.id.tv_show, "field 'mTvShow'", TextView.class);
        view7f090456 = view;
        // tv_show shares the confirm button's handler; onViewClicked tells the two apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'mFlShow'", FrameLayout.class);
        // Bound as RoundedImageView, the type the activity declares, so initData can pass it to
        // GlideUtils.setImage.
        target.mImgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'mImgDoctor'", RoundedImageView.class);
        // The five label views are bound so initData can hide each one along with its empty
        // section.
        target.mTvDescriptionTag = Utils.findRequiredViewAsType(source, R.id.tv_description_tag, "field 'mTvDescriptionTag'", TextView.class);
        target.mTvAdeptAtTag = Utils.findRequiredViewAsType(source, R.id.tv_adeptAt_tag, "field 'mTvAdeptAtTag'", TextView.class);
        target.mTvPracticeExperienceTag = Utils.findRequiredViewAsType(source, R.id.tv_practiceExperience_tag, "field 'mTvPracticeExperienceTag'", TextView.class);
        target.mTvAcademicExperienceTag = Utils.findRequiredViewAsType(source, R.id.tv_academicExperience_tag, "field 'mTvAcademicExperienceTag'", TextView.class);
        target.mTvProfessionalQualificationsTag = Utils.findRequiredViewAsType(source, R.id.tv_professionalQualifications_tag, "field 'mTvProfessionalQualificationsTag'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the following lines can still reach
        // the activity.
        PatientInfoConfrimActivity target = this.target;
        // A second unbind sees target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty bound fields are nulled, so code in the activity that uses a view after
        // unbind gets a NullPointerException.
        target.mTitlebar = null;
        target.mTvName = null;
        target.mTvDepartment = null;
        target.mTvPosition = null;
        target.mTvCompany = null;
        target.mTvDescription = null;
        target.mTvAdeptAt = null;
        target.mTvPracticeExperience = null;
        target.mTvAcademicExperience = null;
        target.mTvProfessionalQualifications = null;
        target.mTvConfirm = null;
        target.mFlConfirm = null;
        target.mTvShow = null;
        target.mFlShow = null;
        target.mImgDoctor = null;
        target.mTvDescriptionTag = null;
        target.mTvAdeptAtTag = null;
        target.mTvPracticeExperienceTag = null;
        target.mTvAcademicExperienceTag = null;
        target.mTvProfessionalQualificationsTag = null;

        // Detaching both listeners drops the views' references to the listeners that captured the
        // activity.
        view7f0903f4.setOnClickListener(null);
        view7f0903f4 = null;
        view7f090456.setOnClickListener(null);
        view7f090456 = null;
    }
}
