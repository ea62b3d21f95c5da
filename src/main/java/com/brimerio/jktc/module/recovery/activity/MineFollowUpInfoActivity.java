/*
 * Shows one follow-up record in full, together with the doctor who handled it. initData reads the
 * "followId" long extra and asks MineHandleFollowPresenter for that record. getFollowUpInfoSuccess
 * fills the text views with measurements and units, the doctor's details and logo, an optional
 * suggestion, and one inflated row per drug. It also keeps the record so that a tap on ll_item can
 * open PatientInfoConfrimActivity with the doctor info. The inflater set in initView must exist
 * before that callback runs, because the drug rows use it.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowUpInfoBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineHandleFollowPresenter;

public class MineFollowUpInfoActivity extends BaseMvpActivity<MineHandleFollowPresenter> implements MineHandleFollowUpContract.View {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_waistline)
    TextView mTvWaistline;
    @BindView(R.id.tv_blood)
    TextView mTvBlood;
    @BindView(R.id.tv_bolldglucose)
    TextView mTvBolldglucose;
    @BindView(R.id.tv_smoke)
    TextView mTvSmoke;
    @BindView(R.id.tv_drink)
    TextView mTvDrink;
    @BindView(R.id.tv_exerciseFrequency)
    TextView mTvExerciseFrequency;
    @BindView(R.id.tv_medicationCompliance)
    TextView mTvMedicationCompliance;
    @BindView(R.id.tv_recoveryOfLimbFunction)
    TextView mTvRecoveryOfLimbFunction;
    @BindView(R.id.tv_beAccommodation)
    TextView mTvBeAccommodation;
    @BindView(R.id.tv_rehabilitationTherapy)
    TextView mTvRehabilitationTherapy;
    @BindView(R.id.tv_rehabilitationEvaluation)
    TextView mTvRehabilitationEvaluation;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_suggest)
    TextView mTvSuggest;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_drugs)
    LinearLayout mLlDrugs;
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    @BindView(R.id.ll_exerciseFrequency)
    LinearLayout mLlExerciseFrequency;
    @BindView(R.id.ll_drink)
    LinearLayout mLlDrink;
    @BindView(R.id.ll_smoke)
    LinearLayout mLlSmoke;

    /**
     * Created in initView and used only to inflate the drug rows.
     */
    private LayoutInflater inflater;

    @Override
    protected MineHandleFollowPresenter getPresenter() {
        return new MineHandleFollowPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_follow_up_info;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        inflater = LayoutInflater.from(this);

        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                MineFollowUpInfoActivity.this.finish();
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

        Bundle bundle = getIntent().getExtras();
        if (!ObjectUtils.isEmpty(bundle)) {
            // 0 is the default when the extra is absent. Only positive ids are fetched; otherwise
            // nothing loads and the views keep their layout text.
            long id = getIntent().getLongExtra("followId", 0);
            if (id > 0) {
                // The presenter takes the id as a string, for example 42L becomes "42".
                mPresenter.getFollowUpInfo(String.valueOf(id));
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null until the first getFollowUpInfoSuccess, after which it holds the last record shown.
     */
    private FollowUpInfoBean followUpInfoBean;

    @Override
    public void getFollowUpInfoSuccess(FollowUpInfoBean info) {

        followUpInfoBean = info;

        // Each number is rendered with String.valueOf and followed by its unit; with integer
        // values, a height of 170 shows as "170 cm".
        mTvHeight.setText(String
                .valueOf(info.getFollowUp().getHeight())
                .concat(" cm"));
        mTvWeight.setText(String
                .valueOf(info.getFollowUp().getWeight())
                .concat(" kg"));
        mTvWaistline.setText(String
                .valueOf(info.getFollowUp().getWaistline())
                .concat(" cm"));
        // Systolic and diastolic values are joined with a slash; with integers 120 and 80 this
        // gives "120/80 mmHg".
        mTvBlood.setText(String
                .valueOf(info.getFollowUp().getSystolicPressure())
                .concat("/")
                .concat(String.valueOf(info.getFollowUp().getDiastolicPressure()))
                .concat(" mmHg"));
        mTvBolldglucose.setText(String
                .valueOf(info.getFollowUp().getBloodGlucose())
                .concat(" mmol/L"));
        mTvSmoke.setText(String
                .valueOf(info.getFollowUp().getSmoke())
                .concat(" 支/天"));
        mTvDrink.setText(String
                .valueOf(info.getFollowUp().getDrink())
                .concat(" 两/天"));
        // Joins the weekly frequency and the minutes per session; with integers 3 and 30 the text
        // is "3 次/周，每次 30 分钟".
        mTvExerciseFrequency.setText(String
                .valueOf(info.getFollowUp().getExerciseFrequency())
                .concat(" 次/周，每次 " + info.getFollowUp().getMovementTime() + " 分钟")
        );
        mTvMedicationCompliance
                .setText(String
                        .valueOf(info.getFollowUp().getMedicationCompliance()));
        // These four values are set as they come, with no unit added.
        mTvRecoveryOfLimbFunction
                .setText(info.getFollowUp().getRecoveryOfLimbFunction());
        mTvBeAccommodation
                .setText(info.getFollowUp().getBeAccommodation());
        mTvRehabilitationTherapy
                .setText(info.getFollowUp().getRehabilitationTherapy());
        mTvRehabilitationEvaluation
                .setText(info.getFollowUp().getRehabilitationEvaluation());
        mTvName.setText(info.getDocInfo().getName());
        mTvPosition.setText(info.getDocInfo().getPosition());
        mTvDepartment.setText(info.getDocInfo().getDepartment());
        mTvCompany.setText(info.getDocInfo().getCompany());
        // GlideUtils loads the doctor's logo into mImgLogo.
        GlideUtils.setImage(info.getDocInfo().getLogo(), mImgLogo);

        // The suggestion block is shown only for a non-empty suggestion and is removed from layout
        // (GONE) otherwise.
        if (!StringUtils.isEmpty(info.getSuggest())) {
            mTvSuggest.setText(info.getSuggest());
            mLlSuggest.setVisibility(View.VISIBLE);
        } else {
            mLlSuggest.setVisibility(View.GONE);
        }

        // Drug rows are shown only when the drug list is non-null and non-empty. Each row is
        // inflated without a parent and then appended to mLlDrugs.
        if (!ObjectUtils.isEmpty(info.getFollowUp().getDrugs())
                && info.getFollowUp().getDrugs().size() > 0) {
            for (int i = 0; i < info.getFollowUp().getDrugs().size(); i++) {
                FollowUpInfoBean.Drugs value = info.getFollowUp().getDrugs().get(i);
                LinearLayout item = (LinearLayout) inflater
                        .inflate(R.layout.item_follow_up_info_drugs,
                                null);
                TextView mTvDrugs = (TextView) item
                        .findViewById(R.id.tv_drugs);
                TextView mTvTimes = (TextView) item
                        .findViewById(R.id.tv_times);
                // Labels the row with a 1-based index, so the second drug reads "药品名称2". When the
                // drug name is empty, the label keeps its layout text.
                if (!StringUtils.isEmpty(value.getDrugNames())) {
                    mTvDrugs.setText("药品名称".concat(String.valueOf(i + 1)));
                }
                // With a drug name "A" and 2 times a day, the row reads "A,每日2次". null2Length0
                // turns a null name into an empty string. A count of 0 or less leaves the layout
                // text.
                if (value.getTimes() > 0) {
                    mTvTimes.setText(StringUtils.null2Length0(value.getDrugNames())
                            .concat(",每日")
                            .concat(String.valueOf(value.getTimes()).concat("次")));
                }

                mLlDrugs.addView(item);
            }
            mLlDrugs.setVisibility(View.VISIBLE);
        } else {
            mLlDrugs.setVisibility(View.GONE);
        }
    }

    /**
     * The submit callback of the contract has no effect on this screen.
     */
    @Override
    public void submitHandleFollowUpSuccess(Boolean status) {

    }


    /**
     * Passes the doctor info under "patient". Does nothing until getFollowUpInfoSuccess has run,
     * since followUpInfoBean is null before then.
     */
    @OnClick(R.id.ll_item)
    public void onViewClicked() {
        if (followUpInfoBean == null) {
            return;
        }
        Intent intent = new Intent(this, PatientInfoConfrimActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable needs the doctor info type to be Serializable. The opened activity has
        // to read it back under the same "patient" key.
        bundle.putSerializable("patient", followUpInfoBean.getDocInfo());
        intent.putExtras(bundle);
        // Started without a request code, so no result comes back to this screen.
        ActivityUtils.startActivity(intent);
    }
}
