/*
 * Shows one follow-up record: the doctor's card, health measurements, blood tests, CT findings,
 * neurological scores, medication and an optional suggestion. initData reads a followId from the
 * launching intent and asks the presenter for that record. getFollowUpInfoSuccess fills the bound
 * views and keeps the record in followBaseResponseBean. onViewClicked needs that stored record, so
 * tapping the doctor row opens PatientInfoConfrimActivity only after a record has arrived.
 * getDrugs merges each drug class's comma-separated names with its &&-separated usages into one
 * display text.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.bean.FollowBaseResponseBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpV2Contract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineHandleFollowV2Presenter;

/**
 * @ClassName MineFollowUpInfoV2Activity
 * @Description 个人随访信息activity
 */

public class MineFollowUpInfoV2Activity extends BaseMvpActivity<MineHandleFollowV2Presenter> implements MineHandleFollowUpV2Contract.View {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.img_logo)
    RoundedImageView mImgLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    @BindView(R.id.tv_pulse)
    TextView mTvPulse;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_waistline)
    TextView mTvWaistline;
    @BindView(R.id.tv_blood)
    TextView mTvBlood;
    @BindView(R.id.tv_bolldglucose)
    TextView mTvBolldglucose;
    @BindView(R.id.tv_glycosylatedHemoglobin)
    TextView mTvGlycosylatedHemoglobin;
    @BindView(R.id.tv_LDL)
    TextView mTvLDL;
    @BindView(R.id.tv_HDL)
    TextView mTvHDL;
    @BindView(R.id.tv_TG)
    TextView mTvTG;
    @BindView(R.id.tv_TC)
    TextView mTvTC;
    @BindView(R.id.tv_INR)
    TextView mTvINR;
    @BindView(R.id.tv_special)
    TextView mTvSpecial;
    @BindView(R.id.tv_CT_direction)
    TextView mTvCTDirection;
    @BindView(R.id.tv_complication)
    TextView mTvComplication;
    @BindView(R.id.tv_paralysis)
    TextView mTvParalysis;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_NIHSS)
    TextView mTvNIHSS;
    @BindView(R.id.tv_mRS)
    TextView mTvMRS;
    @BindView(R.id.tv_BADL)
    TextView mTvBADL;
    @BindView(R.id.tv_MMSE)
    TextView mTvMMSE;
    @BindView(R.id.tv_hypotensor)
    TextView mTvHypotensor;
    @BindView(R.id.tv_hypoglycemic)
    TextView mTvHypoglycemic;
    @BindView(R.id.tv_antiplatelet)
    TextView mTvAntiplatelet;
    @BindView(R.id.tv_bloodlipids)
    TextView mTvBloodlipids;
    @BindView(R.id.tv_antifreezing)
    TextView mTvAntifreezing;
    @BindView(R.id.tv_suggest)
    TextView mTvSuggest;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.ll_CT_direction)
    LinearLayout mLlCTDirection;
    @BindView(R.id.ll_paralysis)
    LinearLayout mLlParalysis;
    @BindView(R.id.ll_complication)
    LinearLayout mLlComplication;
    @BindView(R.id.ll_education)
    LinearLayout mLlEducation;
    @BindView(R.id.ll_other)
    LinearLayout mLlOther;
    @BindView(R.id.ll_INR)
    LinearLayout mLlINR;
    @BindView(R.id.ll_TC)
    LinearLayout mLlTC;
    @BindView(R.id.ll_TG)
    LinearLayout mLlTG;
    @BindView(R.id.ll_HDL)
    LinearLayout mLlHDL;
    @BindView(R.id.ll_ldl)
    LinearLayout mLlLdl;
    @BindView(R.id.ll_glycosylatedHemoglobin)
    LinearLayout mLlGlycosylatedHemoglobin;
    @BindView(R.id.ll_NIHSS)
    LinearLayout mLlNIHSS;
    @BindView(R.id.ll_mRS)
    LinearLayout mLlMRS;
    @BindView(R.id.ll_BADL)
    LinearLayout mLlBADL;
    @BindView(R.id.ll_MMSE)
    LinearLayout mLlMMSE;
    @BindView(R.id.ll_hypotensor)
    LinearLayout mLlHypotensor;
    @BindView(R.id.ll_hypoglycemic)
    LinearLayout mLlHypoglycemic;
    @BindView(R.id.ll_antiplatelet)
    LinearLayout mLlAntiplatelet;
    @BindView(R.id.ll_bloodlipids)
    LinearLayout mLlBloodlipids;
    @BindView(R.id.ll_antifreezing)
    LinearLayout mLlAntifreezing;
    /**
     * Null until getFollowUpInfoSuccess receives a non-empty record; onViewClicked reads the
     * doctor details from it.
     */
    private FollowBaseResponseBean followBaseResponseBean;

    @Override
    protected MineHandleFollowV2Presenter getPresenter() {
        return new MineHandleFollowV2Presenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_follow_up_info_v2;
    }

    /**
     * Only the left title-bar button has behaviour, closing the screen; the title and right-button
     * callbacks do nothing.
     */
    @Override
    protected void initView() {
        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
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
        // Skips the request when the intent carries no extras at all.
        if (!ObjectUtils.isEmpty(getIntent().getExtras())) {
            // A missing followId reads as 0, and only ids above zero trigger a request, so a zero
            // or negative id leaves the screen unfilled.
            long followId = getIntent().getLongExtra("followId", 0L);
            if (followId > 0) {
                mPresenter.getFollowUpInfo(String.valueOf(followId));
            }
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the screen from one record. An empty record returns early and leaves both the views
     * and the stored record as they were.
     */
    @Override
    public void getFollowUpInfoSuccess(FollowBaseResponseBean followBaseResponseBean) {
        if (ObjectUtils.isEmpty(followBaseResponseBean)) {
            return;
        }
        // Stored before the views are filled, so onViewClicked can use the record even though only
        // part of the screen is set.
        this.followBaseResponseBean = followBaseResponseBean;
        mTvName.setText(followBaseResponseBean.getDoc().getName());
        mTvPosition.setText(followBaseResponseBean.getDoc().getPosition());
        mTvDepartment.setText(followBaseResponseBean.getDoc().getDepartment());
        mTvCompany.setText(followBaseResponseBean.getDoc().getCompany());
        GlideUtils.setImage(followBaseResponseBean.getDoc().getLogo(), mImgLogo);
        //健康指标相关数据
        mTvWeight.setText(String.valueOf(followBaseResponseBean.getHealthTarget().getWeight()).concat("kg"));
        mTvWaistline.setText(String.valueOf(followBaseResponseBean.getHealthTarget().getWaistline()).concat("cm"));
        mTvPulse.setText(String.valueOf(followBaseResponseBean.getHealthTarget().getPulse()).concat("次/分"));
        // Joins systolic and diastolic values into one line, for example 120 and 80 give "120/80
        // mmHg".
        mTvBlood.setText(String.valueOf(followBaseResponseBean.getHealthTarget().getSystolicPressure()).concat("/").concat(String.valueOf(followBaseResponseBean.getHealthTarget().getDiastolicPressure())).concat(" mmHg"));
        // Each blood-test value of zero is shown as "----" and the unit is still appended, so a
        // zero glucose reads "----mmol/L" while 5.6 reads "5.6mmol/L". The ternary mixes a string
        // and a number, so String.valueOf receives an Object.
        mTvBolldglucose.setText(String.valueOf(followBaseResponseBean.getBloodTest().getBloodGlucose() == 0 ? "----" : followBaseResponseBean.getBloodTest().getBloodGlucose()).concat("mmol/L"));
        mTvGlycosylatedHemoglobin.setText(String.valueOf(followBaseResponseBean.getBloodTest().getGlycosylatedHemoglobin() == 0 ? "----" : followBaseResponseBean.getBloodTest().getGlycosylatedHemoglobin()).concat("%"));
        mTvLDL.setText(String.valueOf(followBaseResponseBean.getBloodTest().getLdl() == 0 ? "----" : followBaseResponseBean.getBloodTest().getLdl()).concat("mmol/L"));
        mTvHDL.setText(String.valueOf(followBaseResponseBean.getBloodTest().getHdl() == 0 ? "----" : followBaseResponseBean.getBloodTest().getHdl()).concat("mmol/L"));
        mTvTG.setText(String.valueOf(followBaseResponseBean.getBloodTest().getTg() == 0 ? "----" : followBaseResponseBean.getBloodTest().getTg()).concat("mmol/L"));
        mTvTC.setText(String.valueOf(followBaseResponseBean.getBloodTest().getTc() == 0 ? "----" : followBaseResponseBean.getBloodTest().getTc()).concat("mmol/L"));
        // INR is shown without any unit.
        mTvINR.setText(String.valueOf(followBaseResponseBean.getBloodTest().getInr() == 0 ? "----" : followBaseResponseBean.getBloodTest().getInr()));
        //特殊情况
        mTvSpecial.setText(followBaseResponseBean.getSpecial());
        //CT{方向、部位}
        mTvCTDirection.setText((StringUtils.isEmpty(followBaseResponseBean.getCt_direction()) ? "----" : followBaseResponseBean.getCt_direction())
                .concat(";").concat(StringUtils.isEmpty(followBaseResponseBean.getCt_place()) ? "----" : followBaseResponseBean.getCt_place()));
        //其他疾病并发症
        mTvComplication.setText(StringUtils.isEmpty(followBaseResponseBean.getComplication()) ? "----" : followBaseResponseBean.getComplication());
        //肌力瘫痪
        mTvParalysis.setText(StringUtils.isEmpty(followBaseResponseBean.getParalysis()) ? "----" : followBaseResponseBean.getParalysis());
        //控制危险因素的宣教
        mTvEducation.setText(StringUtils.isEmpty(followBaseResponseBean.getEducation()) ? "----" : followBaseResponseBean.getEducation());
        //其他
        mTvOther.setText(StringUtils.isEmpty(followBaseResponseBean.getOther()) ? "----" : followBaseResponseBean.getOther());
        //神经功能评估数据相关
        mTvNIHSS.setText(String.valueOf(followBaseResponseBean.getScore().getNihss() == 0 ? "----" : followBaseResponseBean.getScore().getNihss()).concat("分"));
        // Scores follow the blood-test rule: zero becomes "----分", any other value is followed by
        // 分.
        mTvMRS.setText(String.valueOf(followBaseResponseBean.getScore().getMrs() == 0 ? "----" : followBaseResponseBean.getScore().getMrs()).concat("分"));
        mTvBADL.setText(String.valueOf(followBaseResponseBean.getScore().getBadl() == 0 ? "----" : followBaseResponseBean.getScore().getBadl()).concat("分"));
        mTvMMSE.setText(String.valueOf(followBaseResponseBean.getScore().getMmse() == 0 ? "----" : followBaseResponseBean.getScore().getMmse()).concat("分"));
        //用药参数
        mTvHypotensor.setText(getDrugs(followBaseResponseBean.getDrugs().getHypotensor(), followBaseResponseBean.getDrugs().getHypotensorUsage()));
        mTvHypoglycemic.setText(getDrugs(followBaseResponseBean.getDrugs().getHypoglycemic(), followBaseResponseBean.getDrugs().getHypoglycemicUsage()));
        mTvAntiplatelet.setText(getDrugs(followBaseResponseBean.getDrugs().getAntiplatelet(), followBaseResponseBean.getDrugs().getAntiplateletUsage()));
        mTvBloodlipids.setText(getDrugs(followBaseResponseBean.getDrugs().getBloodlipids(), followBaseResponseBean.getDrugs().getBloodlipidsUsage()));
        mTvAntifreezing.setText(getDrugs(followBaseResponseBean.getDrugs().getAntifreezing(), followBaseResponseBean.getDrugs().getAntifreezingUsage()));

        // Unlike the other text rows, the suggestion row is hidden entirely when the text is
        // empty, rather than showing "----".
        if (!StringUtils.isEmpty(followBaseResponseBean.getSuggest())) {
            mTvSuggest.setText(followBaseResponseBean.getSuggest());
            mLlSuggest.setVisibility(View.VISIBLE);
        } else {
            mLlSuggest.setVisibility(View.GONE);
        }

    }


    @Override
    public void submitHandleFollowUpSuccess(Boolean after) {

    }

    @OnClick(R.id.ll_item)
    public void onViewClicked() {
        // 数据尚未加载时不跳转
        if (followBaseResponseBean == null) {
            return;
        }
        DoctorBean doctorBean = new DoctorBean();
        doctorBean.setAcademicExperience(followBaseResponseBean.getDoc().getAcademicExperience());
        doctorBean.setAdeptAt(followBaseResponseBean.getDoc().getAdeptAt());
        doctorBean.setCompany(followBaseResponseBean.getDoc().getCompany());
        doctorBean.setDepartment(followBaseResponseBean.getDoc().getDepartment());
        doctorBean.setDescription(followBaseResponseBean.getDoc().getDescription());
        doctorBean.setDoctorId(followBaseResponseBean.getDoc().getDoctorId());
        doctorBean.setLogo(followBaseResponseBean.getDoc().getLogo());
        doctorBean.setName(followBaseResponseBean.getDoc().getName());
        doctorBean.setPosition(followBaseResponseBean.getDoc().getPosition());
        doctorBean.setStatus(1);
        Intent intent = new Intent(MineFollowUpInfoV2Activity.this, PatientInfoConfrimActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("patient", doctorBean);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Splits names on "," and usages on "&&" and pairs them by index. Each name is followed by ";"
     * and its usage, and every entry ends with a newline. For example "A,B,C" with "x&&y" gives
     * "A;x\nB;y\nC;\n": C has no matching usage, so only its name is kept.
     */
    private String getDrugs(String name, String dosage) {
        // An empty or null name list returns "----" before the usages are read at all.
        if (StringUtils.isEmpty(name)) {
            return "----";
        }
        String[] names = name.split(",");
        String[] usages = dosage.split("&&");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < names.length; i++) {
            stringBuffer.append(names[i].concat(";"));
            // Guards the index so a usage list shorter than the name list drops the missing usages
            // instead of overrunning the array.
            if (usages.length >= i + 1) {
                stringBuffer.append(usages[i]);
            }
            stringBuffer.append("\n");
        }
        // Reachable when the name string holds only separators: ",".split(",") yields an empty
        // array, so nothing is appended and "----" is returned instead.
        if (stringBuffer.length() <= 0) {
            stringBuffer.append("----");
        }
        return stringBuffer.toString();
    }
}
