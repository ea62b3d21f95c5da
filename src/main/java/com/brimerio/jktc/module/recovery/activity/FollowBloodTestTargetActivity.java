/*
 * Lets the user enter seven blood test values (glucose, glycosylated hemoglobin, LDL, HDL, TG, TC
 * and INR) and send them back to the calling screen. initData prefills the inputs from a
 * FollowOrdinaryBloodTestBean passed under the "bloodTest" extra. The TextWatchers set up in
 * initEvent undo any edit that takes a field outside its allowed range. Pressing submit reads each
 * non-blank field, rounds it, and puts the values into a new bean under the same "bloodTest" key.
 * It then finishes with MineHandleFollowUpV2Activity.BLOODTEST_REQUEST_CODE as the result code.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowOrdinaryBloodTestBean;

import java.util.Locale;

public class FollowBloodTestTargetActivity extends BaseActivity {
    /**
     * Seven numeric inputs; each gets its own range-checking watcher in initEvent, its own prefill
     * in initData and its own setter on submit.
     */
    @BindView(R.id.et_bloodGlucose)
    EditText mEtBloodGlucose;
    @BindView(R.id.et_glycosylatedHemoglobin)
    EditText mEtGlycosylatedHemoglobin;
    @BindView(R.id.et_LDL)
    EditText mEtLDL;
    @BindView(R.id.et_HDL)
    EditText mEtHDL;
    @BindView(R.id.et_TG)
    EditText mEtTG;
    @BindView(R.id.et_TC)
    EditText mEtTC;
    @BindView(R.id.et_INR)
    EditText mEtINR;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_blood_test_target;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The left arrow finishes without calling setResult, so no bean is sent back from this
        // path.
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
        //血糖
        mEtBloodGlucose.addTextChangedListener(new TextWatcher() {
            // Text as it stood before the current edit, kept so afterTextChanged can restore it;
            // each of the seven watchers has its own copy.
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, including the restoring setText below, so before holds
                // the text that was there just ahead of the latest edit.
                before = s.toString();
               // A trailing dot is dropped from the saved text (replace removes every dot), so
               // undoing an edit made after "12." restores "12" rather than an unfinished value.
               // An empty field also matches here, since lastIndexOf gives -1 and length - 1 is
               // -1, and stays empty.
               if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                   before = before.replace(".","");
               }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field is allowed and not parsed; submit treats empty text as not
                // entered.
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                // Text ending in a dot, such as "7.", is taken as still being typed and is not
                // range-checked yet; a lone "." also passes, and submit skips it.
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // Bounds are inclusive, so 12 is kept and 12.01 is not. Example: with "11" in the
                // field, typing 5 gives "115", which is above 12, so the text goes back to "11";
                // typing 5 after "12." gives "12.5" and the text goes back to "12".
                if (Double.parseDouble(s.toString()) > 12.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    // setText runs this watcher again with the restored text.
                    mEtBloodGlucose.setText(before);
                }
            }

        });

        //糖化血红蛋白
        mEtGlycosylatedHemoglobin.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // Same checks as the glucose field, with an inclusive upper bound of 15.
                if (Double.parseDouble(s.toString()) > 15.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    mEtGlycosylatedHemoglobin.setText(before);
                }
            }

        });

        //低密度脂蛋白胆固醇LDL-C
        mEtLDL.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // LDL accepts 0 to 5 inclusive; "5" is kept, "5.1" is undone.
                if (Double.parseDouble(s.toString()) > 5.0 ||
                        Double.parseDouble(s.toString()) < 0.00) {
                    mEtLDL.setText(before);
                }
            }

        });
        //高密度脂蛋白胆固醇HDL-C
        mEtHDL.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // HDL shares the 0 to 5 range.
                if (Double.parseDouble(s.toString()) > 5.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    mEtHDL.setText(before);
                }
            }

        });
        //甘油三酯TG
        mEtTG.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // TG also accepts 0 to 5.
                if (Double.parseDouble(s.toString()) > 5.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    mEtTG.setText(before);
                }
            }

        });
        //总胆固醇TC
        mEtTC.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }

                // TC allows up to 10, e.g. "9.8" is kept and "10.5" is undone.
                if (Double.parseDouble(s.toString()) > 10.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    mEtTC.setText(before);
                }
            }

        });
        //INR（凝血酶原时间校正比）
        mEtINR.addTextChangedListener(new TextWatcher() {
            String before = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    before = before.replace(".","");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())){
                    return;
                }
                if (s.toString().lastIndexOf(".") == s.toString().length() - 1){
                    return;
                }
                // INR accepts 0 to 5.
                if (Double.parseDouble(s.toString()) > 5.0 ||
                        Double.parseDouble(s.toString()) < 0.0) {
                    mEtINR.setText(before);
                }
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras there is nothing to prefill and all fields stay blank.
        Bundle bundle = getIntent().getExtras();
        if (ObjectUtils.isEmpty(bundle)) {
            return;
        }
        // Stored in the bloodTestBean field; a missing or empty bean also stops prefilling.
        bloodTestBean = (FollowOrdinaryBloodTestBean) bundle.get("bloodTest");

        if (ObjectUtils.isEmpty(bloodTestBean)) {
            return;
        }
        // Only positive values are shown, so a stored 0 leaves the field blank. Each setText runs
        // that field's watcher with an empty before, so a stored value above the limit, such as
        // 13.0 for glucose, is set and then cleared again.
        if (bloodTestBean.getBloodGlucose() > 0){
            mEtBloodGlucose.setText(String.valueOf(bloodTestBean.getBloodGlucose()));
        }
        if (bloodTestBean.getGlycosylatedHemoglobin() > 0){
            mEtGlycosylatedHemoglobin.setText(String.valueOf(bloodTestBean.getGlycosylatedHemoglobin()));
        }
        if (bloodTestBean.getLdl() > 0){
            mEtLDL.setText(String.valueOf(bloodTestBean.getLdl()));
        }
        if (bloodTestBean.getHdl() > 0){
            mEtHDL.setText(String.valueOf(bloodTestBean.getHdl()));
        }
        if (bloodTestBean.getTg() > 0){
            mEtTG.setText(String.valueOf(bloodTestBean.getTg()));
        }
        if (bloodTestBean.getTc() > 0){
            mEtTC.setText(String.valueOf(bloodTestBean.getTc()));
        }
        if (bloodTestBean.getInr() > 0){
            mEtINR.setText(String.valueOf(bloodTestBean.getInr()));
        }

    }

    /**
     * Bean received in initData; submit does not read it and builds its own.
     */
    private FollowOrdinaryBloodTestBean bloodTestBean;

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // A fresh bean is filled, so a field left blank on submit is not copied from the bean
        // passed in and its setter is never called.
        FollowOrdinaryBloodTestBean bloodTestBean = new FollowOrdinaryBloodTestBean();
        // Empty text and a lone "." are skipped; these are the unparsed states the watcher lets
        // through. Text such as "7." still parses, to 7.0.
        if (!StringUtils.isEmpty(mEtBloodGlucose.getText().toString()) && !".".equals(mEtBloodGlucose.getText().toString())) {
            Double bloodSugar = Double.parseDouble(mEtBloodGlucose.getText().toString());
            // Rounds to two decimals via a formatted string: 5.678 becomes "5.68" and then 5.68.
            // Locale.US keeps the decimal separator a dot, which Double.parseDouble requires.
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", bloodSugar));
            bloodTestBean.setBloodGlucose(doubleValue);
        }
        if (!StringUtils.isEmpty(mEtGlycosylatedHemoglobin.getText().toString()) && !".".equals(mEtGlycosylatedHemoglobin.getText().toString())) {
            Double glycosylatedHemoglobin = Double.parseDouble(mEtGlycosylatedHemoglobin.getText().toString());
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", glycosylatedHemoglobin));
            bloodTestBean.setGlycosylatedHemoglobin(doubleValue);
        }

        if (!StringUtils.isEmpty(mEtLDL.getText().toString()) && !".".equals(mEtLDL.getText().toString())) {
            Double ldlc = Double.parseDouble(mEtLDL.getText().toString());
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", ldlc));
            bloodTestBean.setLdl(doubleValue);

        }

        if (!StringUtils.isEmpty(mEtHDL.getText().toString()) && !".".equals(mEtHDL.getText().toString())) {
            Double hdlc = Double.parseDouble(mEtHDL.getText().toString());
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", hdlc));
            bloodTestBean.setHdl(doubleValue);

        }
        if (!StringUtils.isEmpty(mEtTG.getText().toString()) && !".".equals(mEtTG.getText().toString())) {
            Double tg = Double.parseDouble(mEtTG.getText().toString());
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", tg));
            bloodTestBean.setTg(doubleValue);

        }
        if (!StringUtils.isEmpty(mEtTC.getText().toString()) && !".".equals(mEtTC.getText().toString())) {
            Double tc = Double.parseDouble(mEtTC.getText().toString());
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.2f", tc));
            bloodTestBean.setTc(doubleValue);

        }

        if (!StringUtils.isEmpty(mEtINR.getText().toString()) && !".".equals(mEtINR.getText().toString())) {
            Double inr = Double.parseDouble(mEtINR.getText().toString());
            // INR alone is rounded to one decimal, e.g. 2.37 becomes "2.4" and then 2.4.
            double doubleValue = Double.parseDouble(String.format(Locale.US, "%.1f", inr));
            bloodTestBean.setInr(doubleValue);

        }

        Intent intent = new Intent();
        intent.putExtra("bloodTest", bloodTestBean);
        // The caller's BLOODTEST_REQUEST_CODE constant is passed here as the result code, not
        // RESULT_OK. The bean travels under "bloodTest", the same key initData reads.
        setResult(MineHandleFollowUpV2Activity.BLOODTEST_REQUEST_CODE, intent);
        finish();
    }
}
