/*
 * Handles one follow-up form. Choice popups write their picks straight into text fields. Four
 * sub-screens (basic indicators, blood test, scores, drugs) are opened for result: each returned
 * bean is stored in a field and summarized into its text field. Submit gathers the non-empty texts
 * and stored beans into a FollowBaseBean and hands it to the presenter. The presenter reports back
 * through submitHandleFollowUpSuccess, which on success lowers the application's patient count and
 * closes the screen. The follow-up id must be read in initData before submit, and the
 * basic-indicator bean must exist before submit goes ahead.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.MyApplication;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowBaseBean;
import com.brimerio.jktc.bean.FollowBaseResponseBean;
import com.brimerio.jktc.bean.FollowDrugsBean;
import com.brimerio.jktc.bean.FollowHealthTargetBean;
import com.brimerio.jktc.bean.FollowOrdinaryBloodTestBean;
import com.brimerio.jktc.bean.FollowScoreBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpV2Contract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineHandleFollowV2Presenter;
import com.brimerio.jktc.widget.FollowMultipleChoicePopup;
import com.brimerio.jktc.widget.FollowSingleChoicePopup;

/**
 * 我处理的 随访处理 v2 页面
 */
public class MineHandleFollowUpV2Activity extends BaseMvpActivity<MineHandleFollowV2Presenter> implements MineHandleFollowUpV2Contract.View {


    /**
     * Views bound by ButterKnife. All but one are TextViews filled by popups or by
     * onActivityResult summaries and read back on submit; only mEtOther is an EditText the user
     * types into freely.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_special)
    TextView mEtSpecial;
    @BindView(R.id.et_ct_direction)
    TextView mEtCtDirection;
    @BindView(R.id.et_ct_place)
    TextView mEtCtPlace;
    @BindView(R.id.et_score)
    TextView mEtScore;
    @BindView(R.id.et_complication)
    TextView mEtComplication;
    @BindView(R.id.et_paralysis)
    TextView mEtParalysis;
    @BindView(R.id.et_health)
    TextView mEtHealth;
    @BindView(R.id.et_bloodtest)
    TextView mEtBloodtest;
    @BindView(R.id.et_drugs)
    TextView mEtDrugs;
    @BindView(R.id.et_education)
    TextView mEtEducation;
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    //标记随访id
    private long followId;

    //标记 基本指标 填写数据
    private FollowHealthTargetBean followHealthTargetBean;
    //普通血检指标
    private FollowOrdinaryBloodTestBean followOrdinaryBloodTestBean;
    //评分页
    private FollowScoreBean followScoreBean;
    //药物记录
    private FollowDrugsBean followDrugsBean;

    /**
     * Extra keys used in both directions: they carry the stored bean into a sub-screen and are
     * used to read the edited bean back from the result Intent.
     */
    public static final String HEALTHTARGET_ACTIVITY = "healthTarget";
    public static final String BLOODTEST_ACTIVITY = "bloodTest";
    public static final String SCORE_ACTIVITY = "score";
    public static final String DRUGS_ACTIVITY = "drugs";
    /**
     * Request codes for the four sub-screens. onActivityResult also requires each sub-screen to
     * finish with the same number as its result code, not RESULT_OK.
     */
    public static final int HEALTHTARGET_REQUEST_CODE = 3;
    public static final int BLOODTEST_REQUEST_CODE = 4;
    public static final int SCORE_REQUEST_CODE = 5;
    public static final int DRUGS_REQUEST_CODE = 6;


    private LayoutInflater inflater;


    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected MineHandleFollowV2Presenter getPresenter() {
        return new MineHandleFollowV2Presenter();
    }
    /**
     * Reads the follow-up id passed by the launching screen. If the extra is absent it becomes 0,
     * and that 0 is what gets submitted in FollowBaseBean.
     */
    @Override
    protected void initData() {
        super.initData();
        followId = this.getIntent().getLongExtra("followId", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_handle_follow_up_v2;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getFollowUpInfoSuccess(FollowBaseResponseBean followInfo) {

    }

    /**
     * Closes the loading dialog opened just before submitting. On true, it lowers the
     * application's patient count by one (for example 5 becomes 4), returns RESULT_OK to the
     * caller and finishes. On false, the screen stays open with all entered data, so the user can
     * submit again.
     */
    @Override
    public void submitHandleFollowUpSuccess(Boolean aBoolean) {
        dismissLoadingDialog();
        if (aBoolean) {
            MyApplication application = (MyApplication) getApplication();
            if (!ObjectUtils.isEmpty(application)) {
                int total = application.getPatientCount();
                application.setPatientCount(total - 1);
            }
            ToastUtils.showLong("提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showLong("提交失败，请重试");
        }
    }

    /**
     * Handles eleven clickable views. mEtOther is not among them because it is edited directly.
     * Text-only fields use popups, and the four composite fields open sub-screens for result.
     */
    @OnClick({R.id.et_special, R.id.et_ct_place, R.id.et_ct_direction, R.id.et_complication, R.id.et_score,
            R.id.et_paralysis, R.id.et_health, R.id.et_bloodtest, R.id.et_drugs, R.id.et_education, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_special:
                // Multi-choice popup. Whatever string the popup hands to the callback replaces the
                // field's text, so an earlier selection is overwritten rather than merged.
                new FollowMultipleChoicePopup(this, "特殊治疗", ArrayUtils.asArrayList("溶栓",
                        "取栓", "支架植入", "动脉瘤栓塞", "CEA/CAS", "血肿清除术"), null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtSpecial.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_ct_direction:
                // Single-choice popup with three options; the chosen text replaces the field's
                // content.
                new FollowSingleChoicePopup(this, "CT/MRI资料-发生哪侧", new String[]{"左侧", "右侧", "双侧多发"})
                        .setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtCtDirection.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_ct_place:
                new FollowMultipleChoicePopup(this, "CT/MRI资料 -发生部位", ArrayUtils.asArrayList("脑叶", "额叶",
                        "顶叶", "颞叶", "枕叶", "丘脑", "内囊区", "外囊区", "基底节区", "中脑", "桥脑", "延髓", "小脑", "小脑引部", "小脑半球"), null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtCtPlace.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_complication:
                new FollowMultipleChoicePopup(this, "并发症", ArrayUtils.asArrayList("肩手综合征", "肺部感染", "大/小便失禁", "大/小便潴留", "压疮",
                        "躯体疼痛、腰痛、下肢痛", "骨质疏松", "骨折", "下肢深静脉血栓", "尿路感染、结石"), null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtComplication.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_score:
                // Opens a blank score screen the first time. Once a score bean has been returned,
                // that bean goes along under SCORE_ACTIVITY so the sub-screen receives the
                // previous entry. The same pattern is used for the health, blood-test and drug
                // screens below.
                if (ObjectUtils.isEmpty(followScoreBean)) {
                    ActivityUtils.startActivityForResult(this, FollowScoreTargetActivity.class, SCORE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(this, FollowScoreTargetActivity.class);
                    intent.putExtra(SCORE_ACTIVITY, followScoreBean);
                    ActivityUtils.startActivityForResult(this, intent, SCORE_REQUEST_CODE);
                }
                break;
            case R.id.et_paralysis:
                // Single-choice popup for the paralysis type; same overwrite behaviour as the CT
                // side picker.
                new FollowSingleChoicePopup(this, "瘫痪类型", new String[]{"单瘫", "偏瘫", "交叉瘫", "四肢瘫"})
                        .setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtParalysis.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_health:
                if (ObjectUtils.isEmpty(followHealthTargetBean)) {
                    ActivityUtils.startActivityForResult(this, FollowHealthTargetActivity.class, HEALTHTARGET_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(this, FollowHealthTargetActivity.class);
                    intent.putExtra(HEALTHTARGET_ACTIVITY, followHealthTargetBean);
                    ActivityUtils.startActivityForResult(this, intent, HEALTHTARGET_REQUEST_CODE);
                }
                break;
            case R.id.et_bloodtest:
                if (ObjectUtils.isEmpty(followOrdinaryBloodTestBean)) {
                    ActivityUtils.startActivityForResult(this, FollowBloodTestTargetActivity.class, BLOODTEST_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(this, FollowBloodTestTargetActivity.class);
                    intent.putExtra(BLOODTEST_ACTIVITY, followOrdinaryBloodTestBean);
                    ActivityUtils.startActivityForResult(this, intent, BLOODTEST_REQUEST_CODE);
                }
                break;
            case R.id.et_drugs:
                if (ObjectUtils.isEmpty(followDrugsBean)) {
                    ActivityUtils.startActivityForResult(this, FollowDrugsTargetActivity.class, DRUGS_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(this, FollowDrugsTargetActivity.class);
                    intent.putExtra(DRUGS_ACTIVITY, followDrugsBean);
                    ActivityUtils.startActivityForResult(this, intent, DRUGS_REQUEST_CODE);
                }
                break;
            // Multi-choice popup for the education items; the callback result replaces
            // mEtEducation's text.
            case R.id.et_education:
                new FollowMultipleChoicePopup(this, "出院时健康宣教", ArrayUtils.asArrayList("戒烟教育", "戒酒教育",
                        "控制体重", "低盐低脂饮食", "糖尿病饮食", "卒中危险因素控制", "卒中症状识别", "卒中发作后快速求助", "二级预防用药及用药原因", "定期复诊"), null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String resultText) {
                                mEtEducation.setText(resultText);
                            }
                        }).showPopupWindow();
                break;
            case R.id.tv_submit:
                // Basic indicators are the only required section. Without a returned health bean,
                // submit stops with a toast and nothing is sent.
                if (ObjectUtils.isEmpty(followHealthTargetBean))
                {
                    ToastUtils.showLong("请填写基本指标");
                    return;
                }
                // Builds the request from the current screen state. Only followId is always set;
                // every other setter is called only when its value is present.
                FollowBaseBean followBaseBean = new FollowBaseBean();
                followBaseBean.setFollowId(followId);

                // Empty text fields are skipped, so the bean keeps whatever default it has for
                // those properties instead of an empty string.
                if (!StringUtils.isEmpty(mEtSpecial.getText().toString())) {
                    followBaseBean.setSpecial(mEtSpecial.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtCtDirection.getText().toString())) {
                    followBaseBean.setCt_direction(mEtCtDirection.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtCtPlace.getText().toString())) {
                    followBaseBean.setCt_place(mEtCtPlace.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtComplication.getText().toString())) {
                    followBaseBean.setComplication(mEtComplication.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtParalysis.getText().toString())) {
                    followBaseBean.setParalysis(mEtParalysis.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtEducation.getText().toString())) {
                    followBaseBean.setEducation(mEtEducation.getText().toString());
                }
                if (!StringUtils.isEmpty(mEtOther.getText().toString())) {
                    followBaseBean.setOther(mEtOther.getText().toString());
                }
                // Attaches the sub-screen beans exactly as last returned; sections never opened
                // stay unset.
                if (!ObjectUtils.isEmpty(followHealthTargetBean)) {
                    followBaseBean.setHealthTarget(followHealthTargetBean);
                }
                if (!ObjectUtils.isEmpty(followOrdinaryBloodTestBean)) {
                    followBaseBean.setBloodTest(followOrdinaryBloodTestBean);
                }
                if (!ObjectUtils.isEmpty(followDrugsBean)) {
                    followBaseBean.setDrugs(followDrugsBean);
                }
                if (!ObjectUtils.isEmpty(followScoreBean)) {
                    followBaseBean.setScore(followScoreBean);
                }
                // The dialog stays up until submitHandleFollowUpSuccess dismisses it.
                showLoadingDialog();
                mPresenter.submitHandleFollowUp(followBaseBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ObjectUtils.isEmpty(data)) return;
        Bundle bundle = data.getExtras();
        FollowHealthTargetBean hb;
        FollowOrdinaryBloodTestBean bb;
        //基础指标页 回调
        if (requestCode == HEALTHTARGET_REQUEST_CODE && resultCode == HEALTHTARGET_REQUEST_CODE) {
            // The stored bean is replaced only after the null check, so a later empty result
            // cannot wipe an earlier entry.
            hb = (FollowHealthTargetBean) bundle.get(HEALTHTARGET_ACTIVITY);
            if (ObjectUtils.isEmpty(hb)) return;
            followHealthTargetBean = hb;
            StringBuffer stringBuffer = new StringBuffer();
            // Always prints all four lines, even for zero values, with no trailing newline. For
            // example, weight 60.5, waist 80, pulse 72 and pressure 120/80 give
            // "体重60.5kg\n腰围80cm\n脉搏72次/分\n血压120/80mmHg".
            stringBuffer.append("体重".concat(String.valueOf(hb.getWeight()).concat("kg")).concat("\n"))
                    .append("腰围".concat(String.valueOf(hb.getWaistline()).concat("cm")).concat("\n"))
                    .append("脉搏".concat(String.valueOf(hb.getPulse())).concat("次/分").concat("\n"))
                    .append("血压".concat(String.valueOf(hb.getSystolicPressure()).concat("/")
                            .concat(String.valueOf(hb.getDiastolicPressure())).concat("mmHg")));
            mEtHealth.setText(stringBuffer.toString());
        }
        //血检 回调
        if (requestCode == BLOODTEST_REQUEST_CODE && resultCode == BLOODTEST_REQUEST_CODE) {
            bb = (FollowOrdinaryBloodTestBean) bundle.get(BLOODTEST_ACTIVITY);
            if (ObjectUtils.isEmpty(bb)) return;
            followOrdinaryBloodTestBean = bb;
            StringBuffer stringBuffer = new StringBuffer();
            // Each blood value appears only when it is greater than 0, so zero counts as not
            // entered. Every appended line ends in a newline: glucose 5.6 and LDL 2.1 alone give
            // "血糖5.6mmol/L\nLDL2.1mmol/L\n".
            if (bb.getBloodGlucose() > 0)
                stringBuffer.append("血糖".concat(String.valueOf(bb.getBloodGlucose())).concat("mmol/L").concat("\n"));
            if (bb.getGlycosylatedHemoglobin() > 0)
                stringBuffer.append("糖化血红蛋白".concat(String.valueOf(bb.getGlycosylatedHemoglobin())).concat("%").concat("\n"));
            if (bb.getLdl() > 0)
                stringBuffer.append("LDL".concat(String.valueOf(bb.getLdl())).concat("mmol/L").concat("\n"));
            if (bb.getHdl() > 0)
                stringBuffer.append("HDL".concat(String.valueOf(bb.getHdl())).concat("mmol/L").concat("\n"));
            if (bb.getTg() > 0)
                stringBuffer.append("TG".concat(String.valueOf(bb.getTg())).concat("mmol/L").concat("\n"));
            if (bb.getTc() > 0)
                stringBuffer.append("TC".concat(String.valueOf(bb.getTc())).concat("mmol/L").concat("\n"));
            if (bb.getInr() > 0)
                stringBuffer.append("INR".concat(String.valueOf(bb.getInr())).concat("mmol/L").concat("\n"));
            mEtBloodtest.setText(stringBuffer.toString());
        }
        if (requestCode == SCORE_REQUEST_CODE && resultCode == SCORE_REQUEST_CODE) {
            FollowScoreBean scoreBean = (FollowScoreBean) bundle.get(SCORE_ACTIVITY);
            if (ObjectUtils.isEmpty(scoreBean)) return;
            followScoreBean = scoreBean;
            StringBuffer stringBuffer = new StringBuffer();
            // Scores use the same rule: a score of 0 is left out of the summary even though the
            // bean, including that 0, is still stored and submitted. NIHSS 4 and mRS 0 show only
            // "NIHSS评分4\n".
            if (scoreBean.getNihss() > 0)
                stringBuffer.append("NIHSS评分".concat(String.valueOf(scoreBean.getNihss())).concat("\n"));
            if (scoreBean.getMrs() > 0)
                stringBuffer.append("mRS评分".concat(String.valueOf(scoreBean.getMrs())).concat("\n"));
            if (scoreBean.getBadl() > 0)
                stringBuffer.append("BADL评分".concat(String.valueOf(scoreBean.getBadl())).concat("\n"));
            if (scoreBean.getMmse() > 0)
                stringBuffer.append("MMSE评分".concat(String.valueOf(scoreBean.getMmse())).concat("\n"));
            mEtScore.setText(stringBuffer.toString());
        }
        if (requestCode == DRUGS_REQUEST_CODE && resultCode == DRUGS_REQUEST_CODE) {
            // This local shadows the field of the same name, so the field is assigned explicitly
            // through this. below.
            FollowDrugsBean followDrugsBean = (FollowDrugsBean) bundle.get(DRUGS_ACTIVITY);
            if (ObjectUtils.isEmpty(followDrugsBean)) return;
            this.followDrugsBean = followDrugsBean;
            StringBuffer stringBuffer = new StringBuffer();
            // Five drug categories are appended in a fixed order. Each formats its names and
            // usages through getDrugs, and any category with an empty name string is skipped.
            if (!StringUtils.isEmpty(followDrugsBean.getHypotensor())) {
                String drugs = getDrugs(followDrugsBean.getHypotensor(), followDrugsBean.getHypotensorUsage());
                stringBuffer.append(drugs);
            }
            if (!StringUtils.isEmpty(followDrugsBean.getHypoglycemic())) {
                String drugs = getDrugs(followDrugsBean.getHypoglycemic(), followDrugsBean.getHypoglycemicUsage());
                stringBuffer.append(drugs);
            }

            if (!StringUtils.isEmpty(followDrugsBean.getAntiplatelet())) {
                String drugs = getDrugs(followDrugsBean.getAntiplatelet(), followDrugsBean.getAntiplateletUsage());
                stringBuffer.append(drugs);
            }

            if (!StringUtils.isEmpty(followDrugsBean.getBloodlipids())) {
                String drugs = getDrugs(followDrugsBean.getBloodlipids(), followDrugsBean.getBloodlipidsUsage());
                stringBuffer.append(drugs);
            }

            if (!StringUtils.isEmpty(followDrugsBean.getAntifreezing())) {
                String Drugs = getDrugs(followDrugsBean.getAntifreezing(), followDrugsBean.getAntifreezingUsage());
                stringBuffer.append(Drugs);
            }

            // The field shows the concatenation of every category's lines; if all five are empty,
            // it is cleared to an empty string.
            mEtDrugs.setText(stringBuffer.toString());
        }

    }

    /**
     * Pairs comma-separated drug names with "&&"-separated usages by position, writing each pair
     * as "name;usage" followed by a newline. For example, "A,B" with "u1&&u2" gives
     * "A;u1\nB;u2\n". An empty name string returns "" without looking at usages.
     */
    private String getDrugs(String drugsName, String drugsUsage) {
        if (StringUtils.isEmpty(drugsName)) return "";
        String[] strdrug = drugsName.split(",");
        String[] strUsage = drugsUsage.split("&&");
        StringBuffer bu = new StringBuffer();
        // The name count drives the loop. Extra usages are ignored, and a name with no usage at
        // its index still gets its ";" and newline: "A,B" with "u1" gives "A;u1\nB;\n".
        for (int i = 0; i < strdrug.length; i++) {
            bu.append(strdrug[i].concat(";"));
            // True exactly when index i exists in strUsage. Java's split drops trailing empty
            // pieces, so a usage string ending in "&&" yields fewer entries than names.
            if (strUsage.length >= i + 1) bu.append(strUsage[i]);
            bu.append("\n");
        }
        return bu.toString();
    }
}
