/*
 * Shows a doctor's profile that the caller passes as a DoctorBean under the extra key "patient",
 * and offers one of two panels based on the profile's status. initData reads the bean, fills the
 * text views, and hides each optional section and its label when that text is empty. It then shows
 * the confirm panel for status 0 and the view panel otherwise. onViewClicked sends the same bean
 * on, either to PatientRecordAdd for a result or to MineFollowUpActivity. When a record is added,
 * onActivityResult switches to the view panel and sets parentReresh, and the title bar's back
 * button then returns RESULT_OK to the caller.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DoctorBean;

/**
 * 描述: 医生信息详情
 */
public class PatientInfoConfrimActivity extends BaseActivity {
    /**
     * Request code for the PatientRecordAdd launch; onActivityResult acts only on a result
     * carrying this code.
     */
    public static final int REQUEST_CODE = 0x1;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_adeptAt)
    TextView mTvAdeptAt;
    @BindView(R.id.tv_practiceExperience)
    TextView mTvPracticeExperience;
    @BindView(R.id.tv_academicExperience)
    TextView mTvAcademicExperience;
    @BindView(R.id.tv_professionalQualifications)
    TextView mTvProfessionalQualifications;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.fl_confirm)
    FrameLayout mFlConfirm;
    @BindView(R.id.tv_show)
    TextView mTvShow;
    @BindView(R.id.fl_show)
    FrameLayout mFlShow;
    @BindView(R.id.img_doctor)
    RoundedImageView mImgDoctor;
    @BindView(R.id.tv_description_tag)
    TextView mTvDescriptionTag;
    @BindView(R.id.tv_adeptAt_tag)
    TextView mTvAdeptAtTag;
    @BindView(R.id.tv_practiceExperience_tag)
    TextView mTvPracticeExperienceTag;
    @BindView(R.id.tv_academicExperience_tag)
    TextView mTvAcademicExperienceTag;
    @BindView(R.id.tv_professionalQualifications_tag)
    TextView mTvProfessionalQualificationsTag;
    /**
     * Becomes true only after PatientRecordAdd returns RESULT_OK and is never reset; while it is
     * false, the title bar's back click finishes without calling setResult.
     */
    private boolean parentReresh = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patient_configm;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Profile read in initData; stays null when the intent has no extras or no "patient" entry,
     * and onViewClicked then returns at once.
     */
    private DoctorBean patientBean;

    @Override
    protected void initView() {
        // Only the left button does anything: it sets the result when needed and then finishes, so
        // the caller sees RESULT_OK only after a record was added here.
        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if(parentReresh){
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras returns null when the intent carries no extras; the isEmpty check covers that
        // before getSerializable is called.
        Bundle bundle = getIntent().getExtras();
        if (!ObjectUtils.isEmpty(bundle)) {
            // The entry is cast to DoctorBean; a different Serializable stored under "patient"
            // would throw ClassCastException here.
            patientBean = (DoctorBean) bundle.getSerializable("patient");
        }
        // With no profile, every view keeps its layout state and neither panel is switched.
        if (!ObjectUtils.isEmpty(patientBean)) {
            // Each optional section is hidden together with its label when its text is null or has
            // length 0, so no heading appears without content. Name, position, company and
            // department are set without this check.
            if (StringUtils.isEmpty(patientBean.getAcademicExperience())) {
                mTvAcademicExperience.setVisibility(View.GONE);
                mTvAcademicExperienceTag.setVisibility(View.GONE);
            } else {
                mTvAcademicExperience.setText(patientBean.getAcademicExperience());
            }
            if (StringUtils.isEmpty(patientBean.getAdeptAt())) {
                mTvAdeptAt.setVisibility(View.GONE);
                mTvAdeptAtTag.setVisibility(View.GONE);
            } else {
                mTvAdeptAt.setText(patientBean.getAdeptAt());
            }
            mTvCompany.setText(patientBean.getCompany());
            mTvDepartment.setText(patientBean.getDepartment());
            if (StringUtils.isEmpty(patientBean.getDescription())) {
                mTvDescription.setVisibility(View.GONE);
                mTvDescriptionTag.setVisibility(View.GONE);
            } else {
                mTvDescription.setText(patientBean.getDescription());
            }
            mTvName.setText(patientBean.getName());
            mTvPosition.setText(patientBean.getPosition());
            if (StringUtils.isEmpty(patientBean.getPracticeExperience())) {
                mTvPracticeExperience.setVisibility(View.GONE);
                mTvPracticeExperienceTag.setVisibility(View.GONE);
            } else {
                mTvPracticeExperience.setText(patientBean.getPracticeExperience());
            }
            if (StringUtils.isEmpty(patientBean.getProfessionalQualifications())) {
                mTvProfessionalQualifications.setVisibility(View.GONE);
                mTvProfessionalQualificationsTag.setVisibility(View.GONE);
            } else {
                mTvProfessionalQualifications.setText(patientBean.getProfessionalQualifications());
            }
            // Status 0 shows the confirm panel. Any other status hides the confirm panel and shows
            // the view panel.
            if (patientBean.getStatus() == 0) {
                mFlConfirm.setVisibility(View.VISIBLE);
                mFlShow.setVisibility(View.GONE);
            } else {
                mFlShow.setVisibility(View.VISIBLE);
                mFlConfirm.setVisibility(View.GONE);
            }
            // Without a logo the image view keeps whatever the layout gives it; no placeholder is
            // set here.
            if (!StringUtils.isEmpty(patientBean.getLogo())) {
                GlideUtils.setImage(patientBean.getLogo(), mImgDoctor);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_show})
    public void onViewClicked(View view) {
        // With no profile, neither button does anything, so no screen is started with an empty
        // bundle.
        if (ObjectUtils.isEmpty(patientBean)) {
            return;
        }
        Intent intent;
        Bundle bundle = new Bundle();
        // Both target screens receive the profile under the same "patient" key this screen reads.
        bundle.putSerializable("patient", patientBean);

        switch (view.getId()) {
            case R.id.tv_confirm:
                intent = new Intent(this, PatientRecordAdd.class);
                intent.putExtras(bundle);
                // This is started for a result so onActivityResult can update the panels and set
                // parentReresh.
                ActivityUtils.startActivityForResult(this, intent, REQUEST_CODE);
                break;
            case R.id.tv_show:
                // Started without a result, so coming back from it leaves the panels and
                // parentReresh unchanged.
                intent = new Intent(this, MineFollowUpActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a record is added, the confirm panel is hidden and the view panel shown, which
        // leaves tv_confirm unreachable on this screen. parentReresh makes the back button report RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            parentReresh =true;
            mFlShow.setVisibility(View.VISIBLE);
            mFlConfirm.setVisibility(View.GONE);
        }
    }
}
