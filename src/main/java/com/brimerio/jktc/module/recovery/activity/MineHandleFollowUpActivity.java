/*
 * Collects a follow-up report from a form and submits it through the presenter. initView fills
 * height and weight from the stored user info, then attaches range-guard watchers to each numeric
 * field. onViewClicked opens single-choice popups, adds drug rows, and on submit checks the
 * required fields in a fixed order before building a HandleFollowUpBean tagged with the followId
 * read in initData. The presenter reports back through submitHandleFollowUpSuccess, which lowers
 * the application's patient count on success and closes the screen with RESULT_OK.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.MyApplication;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowUpInfoBean;
import com.brimerio.jktc.bean.HandleFollowUpBean;
import com.brimerio.jktc.module.recovery.mvp.contract.MineHandleFollowUpContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.MineHandleFollowPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.FollowSingleChoicePopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the View side of MineHandleFollowUpContract. The presenter built by getPresenter is
 * reached as mPresenter, and its results arrive through the two contract callbacks at the bottom
 * of the class.
 */
public class MineHandleFollowUpActivity extends BaseMvpActivity<MineHandleFollowPresenter> implements MineHandleFollowUpContract.View {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_height)
    EditText mEtHeight;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_waistline)
    EditText mEtWaistline;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_times)
    EditText mEtTimes;
    @BindView(R.id.tv_drugs)
    TextView mTvDrugs;
    @BindView(R.id.et_systolicPressure)
    EditText mEtSystolicPressure;
    @BindView(R.id.et_diastolicPressure)
    EditText mEtDiastolicPressure;
    @BindView(R.id.et_bloodGlucose)
    EditText mEtBloodGlucose;
    @BindView(R.id.tv_medicationCompliance)
    TextView mTvMedicationCompliance;
    @BindView(R.id.recoveryOfLimbFunction)
    TextView mRecoveryOfLimbFunction;
    @BindView(R.id.tv_beAccommodation)
    TextView mTvBeAccommodation;
    @BindView(R.id.tv_rehabilitationTherapy)
    TextView mTvRehabilitationTherapy;
    @BindView(R.id.tv_rehabilitationEvaluation)
    TextView mTvRehabilitationEvaluation;
    @BindView(R.id.et_smoke)
    EditText mEtSmoke;
    @BindView(R.id.et_drink)
    EditText mEtDrink;
    @BindView(R.id.et_exerciseFrequency)
    EditText mEtExerciseFrequency;
    @BindView(R.id.et_movementTime)
    EditText mEtMovementTime;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_durgs_view)
    LinearLayout mLlDurgsView;

    /**
     * Read from the launching intent in initData, with 0 when the extra is missing. It is copied
     * into every bean this screen submits.
     */
    private long followId;
    /**
     * Created in initView and used by the tv_drugs case to inflate each new drug row.
     */
    private LayoutInflater inflater;
    View llDurgs;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected MineHandleFollowPresenter getPresenter() {
        return new MineHandleFollowPresenter();
    }

    @Override
    protected void initView() {
        // These values are set before the watchers below are attached, so the prefilled text is
        // not range-checked. The user can still submit an out-of-range stored height or weight
        // unchanged.
        mEtHeight.setText(String.valueOf(UserInfoHelper.getInstance().getUserInfo().getHeight()));
        mEtWeight.setText(String.valueOf(UserInfoHelper.getInstance().getUserInfo().getWeight()));
        llDurgs = findViewById(R.id.ll_durgs);
        inflater = LayoutInflater.from(this);
        // Only the left button does anything: it closes the screen without submitting.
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
        // Every numeric watcher in this method follows the same pattern. beforeTextChanged saves
        // the whole text as it was before the edit, and afterTextChanged restores it when the new
        // value falls outside the field's range. For height the range is 1..300: typing "0" after
        // "300" gives "3000", so the field goes back to "300". A leading "0" is also rejected,
        // because 0 is below 1.
        mEtHeight.addTextChangedListener(new TextWatcher() {
            // Each watcher instance has its own copy of this field. It is overwritten before every
            // change, including the change made by the restoring setText.
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field passes, so the user can clear it while editing. The submit
                // handler catches an empty required field later.
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>300||num<1){
                    // This setText fires the watcher again with the restored text. The restored
                    // text was accepted earlier, so that second pass normally stops without
                    // another change.
                    mEtHeight.setText(before);
                }
            }
        });
        // Weight is held to 1..200 in the same way as height.
        mEtWeight.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>200||num<1){
                    mEtWeight.setText(before);
                }
            }
        });
        // Waistline is held to 1..300.
        mEtWaistline.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>300||num<1){
                    mEtWaistline.setText(before);
                }
            }
        });
        // Systolic pressure is held to 1..200.
        mEtSystolicPressure.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>200||num<1){
                    mEtSystolicPressure.setText(before);
                }
            }
        });
        // Diastolic pressure is held to 1..200, the same range as systolic; the two are not
        // checked against each other.
        mEtDiastolicPressure.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>200||num<1){
                    mEtDiastolicPressure.setText(before);
                }
            }
        });
        // Blood glucose is the only decimal field and is held to 1..12. For example, "1." parses
        // as 1.0 and is kept, while "12.5" is above 12 and goes back to "12.". A value below 1
        // cannot be entered, because its leading "0" is rejected first.
        mEtBloodGlucose.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                // A lone "." would make parseDouble throw, so it is rolled back before parsing is
                // tried.
                if(".".equals(s.toString())){
                    mEtBloodGlucose.setText(before);
                    return;
                }
                double num=Double.parseDouble(s.toString());
                if(num>12||num<1){
                    mEtBloodGlucose.setText(before);
                }
            }
        });
        // Smoke is held to 1..50.
        mEtSmoke.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>50||num<1){
                    mEtSmoke.setText(before);
                }
            }
        });
        // Drink is held to 1..10.
        mEtDrink.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>10||num<1){
                    mEtDrink.setText(before);
                }
            }
        });
        // Exercise frequency is held to 1..15.
        mEtExerciseFrequency.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>15||num<1){
                    mEtExerciseFrequency.setText(before);
                }
            }
        });
        // Movement time is held to 1..200.
        mEtMovementTime.addTextChangedListener(new TextWatcher() {
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString()))return;
                int num=Integer.parseInt(s.toString());
                if(num>200||num<1){
                    mEtMovementTime.setText(before);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets followId, the value the submit case writes into the bean.
        followId = getIntent().getLongExtra("followId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_handle_follow_up;
    }

    /**
     * Each choice case builds a popup with a fixed title and fixed options. Its callback writes
     * the picked text into the matching TextView, and the submit case later reads that text back
     * as the value to send. tv_drugs instead appends an editable drug row, and tv_submit validates
     * the form and sends it.
     */
    @OnClick({R.id.recoveryOfLimbFunction, R.id.tv_beAccommodation, R.id.tv_drugs, R.id.tv_medicationCompliance, R.id.tv_rehabilitationEvaluation, R.id.tv_rehabilitationTherapy, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recoveryOfLimbFunction:
                // The three options are good, average and poor. The chosen string itself is what
                // gets submitted.
                final String[] strings = new String[]{"好", "一般", "差"};
                FollowSingleChoicePopup popup = new FollowSingleChoicePopup(this, "肢体功能恢复情况", strings);
                popup.setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                    @Override
                    public void callback(String s) {
                        // An empty selection leaves the earlier choice in place.
                        if (!StringUtils.isEmpty(s)) {

                            mRecoveryOfLimbFunction.setText(s);
                        }
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.tv_beAccommodation:
                final String[] canStr = new String[]{"完全自理", "部分自理", "完全不能自理"};
                FollowSingleChoicePopup canPopup = new FollowSingleChoicePopup(this, "能否自理", canStr);
                canPopup.setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                    @Override
                    public void callback(String s) {
                        if (!StringUtils.isEmpty(s)) {
                            mTvBeAccommodation.setText(s);
                        }
                    }
                });
                canPopup.showPopupWindow();
                break;
            case R.id.tv_drugs:
                // Each click appends one more row. The row is inflated without a parent, and
                // mLlDurgsView.addView attaches it at the end. The findViewById calls below search
                // only this row.
                LinearLayout drugs = (LinearLayout) inflater.inflate(R.layout.item_durgs, null);
                TextView view1 = ((TextView) drugs.findViewById(R.id.tv_cancel));
                EditText times = (EditText) drugs.findViewById(R.id.et_times);
                view1.setVisibility(View.VISIBLE);
                // The row's cancel control is made visible, and clicking it removes only this row,
                // which the lambda captures. A removed row is then skipped by the submit loop.
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLlDurgsView.removeView(drugs);
                    }
                });
                // A row's times value is held to 1..10, using the same restore-on-invalid pattern
                // as the form fields.
                times.addTextChangedListener(new TextWatcher() {
                    String before="";
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        before=s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(StringUtils.isEmpty(s.toString()))return;
                        int num=Integer.parseInt(s.toString());
                        if(num>10||num<1){
                            times.setText(before);
                        }
                    }
                });
                mLlDurgsView.addView(drugs);
                break;
            case R.id.tv_medicationCompliance:
                final String[] likeStr = new String[]{"规律", "间断", "不服药"};
                FollowSingleChoicePopup like = new FollowSingleChoicePopup(this, "服药依从性", likeStr);
                like.setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                    @Override
                    public void callback(String s) {
                        if (!StringUtils.isEmpty(s)) {
                            mTvMedicationCompliance.setText(s);
                        }
                    }
                });
                like.showPopupWindow();
                break;
            case R.id.tv_rehabilitationEvaluation:
                final String[] rStr = new String[]{"控制满意", "控制不满意", "不良反应", "并发症"};
                FollowSingleChoicePopup rehabilitationEvaluation = new FollowSingleChoicePopup(this, "病情康复评价", rStr);
                rehabilitationEvaluation.setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                    @Override
                    public void callback(String s) {
                        if (!StringUtils.isEmpty(s)) {
                            mTvRehabilitationEvaluation.setText(s);
                        }
                    }
                });
                rehabilitationEvaluation.showPopupWindow();
                break;
            case R.id.tv_rehabilitationTherapy:
                final String[] reStr = new String[]{"按摩", "针灸", "运动训练", "其他方式"};
                FollowSingleChoicePopup rehabilitationTherapy = new FollowSingleChoicePopup(this, "康复治疗方式", reStr);
                rehabilitationTherapy.setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                    @Override
                    public void callback(String s) {
                        if (!StringUtils.isEmpty(s)) {
                            mTvRehabilitationTherapy.setText(s);
                        }
                    }
                });
                rehabilitationTherapy.showPopupWindow();
                break;
            case R.id.tv_submit:
                // Required fields are checked in this order, and the first empty one shows a
                // toast. The break then leaves the switch, so nothing is sent and the partly
                // filled bean is dropped.
                HandleFollowUpBean bean = new HandleFollowUpBean();
                bean.setFollowId(followId);
                List<HandleFollowUpBean.Drugs> list = new ArrayList<>();
                //身高
                if (StringUtils.isEmpty(mEtHeight.getText().toString())) {
                    ToastUtils.showLong("请输入身高");
                    break;
                }
                bean.setHeight(Integer.parseInt(mEtHeight.getText().toString()));
                //体重
                if (StringUtils.isEmpty(mEtWeight.getText().toString())) {
                    ToastUtils.showLong("请输入体重");
                    break;
                }
                bean.setWeight(Integer.parseInt(mEtWeight.getText().toString()));
                //腰围
                if (StringUtils.isEmpty(mEtWaistline.getText().toString())) {
                    ToastUtils.showLong("请输入腰围");
                    break;
                }
                bean.setWaistline(Integer.parseInt(mEtWaistline.getText().toString()));
                //血压
                if (StringUtils.isEmpty(mEtSystolicPressure.getText().toString())) {
                    // Either pressure being empty gives the same message, and both must be present
                    // before either one is set.
                    ToastUtils.showLong("请输入血压");
                    break;
                } else if (StringUtils.isEmpty(mEtDiastolicPressure.getText().toString())) {
                    ToastUtils.showLong("请输入血压");
                    break;
                }
                bean.setSystolicPressure(Integer.parseInt(mEtSystolicPressure.getText().toString()));
                bean.setDiastolicPressure(Integer.parseInt(mEtDiastolicPressure.getText().toString()));
                //血糖
                if (StringUtils.isEmpty(mEtBloodGlucose.getText().toString())) {
                    ToastUtils.showLong("请输入血糖");
                    break;
                }
                // The value is rounded to two decimals through String.format. Locale.US makes the
                // separator a dot, so parseDouble can read the string back. For example, 5.678
                // becomes "5.68" and then 5.68.
                bean.setBloodGlucose(Double.parseDouble(String.format(Locale.US,"%.2f",Double.parseDouble(mEtBloodGlucose.getText().toString()))));
                //服药依从性
                if (StringUtils.isEmpty(mTvMedicationCompliance.getText().toString())) {
                    ToastUtils.showLong("请选择服药依从性");
                    break;
                }
                bean.setMedicationCompliance(mTvMedicationCompliance.getText().toString());
                //肢体功能恢复情况
                if (StringUtils.isEmpty(mRecoveryOfLimbFunction.getText().toString())) {
                    ToastUtils.showLong("请选择肢体功能恢复情况");
                    break;
                }
                bean.setRecoveryOfLimbFunction(mRecoveryOfLimbFunction.getText().toString());
                //能否自理
                if (StringUtils.isEmpty(mTvBeAccommodation.getText().toString())) {
                    ToastUtils.showLong("请选择能否自理");
                    break;
                }
                bean.setBeAccommodation(mTvBeAccommodation.getText().toString());
                //康复治疗方式
                if (StringUtils.isEmpty(mTvRehabilitationTherapy.getText().toString())) {
                    ToastUtils.showLong("请选择康复治疗方式");
                    break;
                }
                bean.setRehabilitationTherapy(mTvRehabilitationTherapy.getText().toString());
                //病情康复评价
                if (StringUtils.isEmpty(mTvRehabilitationEvaluation.getText().toString())) {
                    ToastUtils.showLong("请选择病情康复评价");
                    break;
                }
                bean.setRehabilitationEvaluation(mTvRehabilitationEvaluation.getText().toString());
                //吸烟
                if (!StringUtils.isEmpty(mEtSmoke.getText().toString())) {
                    bean.setSmoke(Integer.parseInt(mEtSmoke.getText().toString()));
                }
                //喝酒
                if (!StringUtils.isEmpty(mEtDrink.getText().toString())) {

                    bean.setDrink(Integer.parseInt(mEtDrink.getText().toString()));
                }
                //锻炼次数
                if (!StringUtils.isEmpty(mEtExerciseFrequency.getText())) {
                    bean.setExerciseFrequency(Integer.parseInt(mEtExerciseFrequency.getText().toString()));
                }
                //每次时长
                if (!StringUtils.isEmpty(mEtMovementTime.getText().toString())) {
                    bean.setMovementTime(Integer.parseInt(mEtMovementTime.getText().toString()));
                }
                // Walks the drug rows in display order. A child whose class is not exactly
                // LinearLayout is skipped, and that includes subclasses.
                for (int i = 0; i < mLlDurgsView.getChildCount(); i++) {
                    if (mLlDurgsView.getChildAt(i).getClass() != LinearLayout.class) {
                        continue;
                    }
                    LinearLayout child = (LinearLayout) mLlDurgsView.getChildAt(i);
                    EditText etName = child.findViewById(R.id.et_name);
                    EditText etTimes = child.findViewById(R.id.et_times);
                    // One Drugs object per row gets a name, a times value, or both. A row with
                    // neither field filled adds nothing.
                    HandleFollowUpBean.Drugs drugs1=new HandleFollowUpBean.Drugs();
                    if(!StringUtils.isEmpty(etName.getText().toString())){
                        drugs1.setDrugNames(etName.getText().toString());
                        // When both name and times are filled, the second check stops the same
                        // object from being listed twice. A row equal to an earlier one under
                        // Drugs.equals is also left out.
                        if(!list.contains(drugs1)){
                            list.add(drugs1);
                        }
                    }
                    if(!StringUtils.isEmpty(etTimes.getText().toString())){
                        drugs1.setTimes(Integer.parseInt(etTimes.getText().toString()));
                        if(!list.contains(drugs1)){
                            list.add(drugs1);
                        }
                    }
                }
                // When every row was blank or no rows exist, the drugs property is not set at all.
                if (list.size() > 0) {
                    bean.setDrugs(list);
                }
                // The loading view stays up until submitHandleFollowUpSuccess dismisses it,
                // whether the submission succeeded or failed.
                showLoadingView();
                mPresenter.submitHandleFollowUp(bean);
                break;
        }
    }



    @Override
    public void submitHandleFollowUpSuccess(Boolean success) {
        dismissLoadingDialog();
        if (success) {
            MyApplication application = (MyApplication) getApplication();
            if (!ObjectUtils.isEmpty(application)) {
                // One submitted follow-up lowers the application's patient count by one. This only
                // happens when the application object is present.
                application.setPatientCount(application.getPatientCount() - 1);
            }
            ToastUtils.showLong("提交成功");
            // Tells the calling screen that the follow-up was submitted before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open with every field intact, so the user can tap submit
            // again.
            ToastUtils.showLong("提交失败，请重试");
        }
    }

    @Override
    public void getFollowUpInfoSuccess(FollowUpInfoBean beans) {

    }
}
