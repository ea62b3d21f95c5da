/*
 * Round-trips a FollowHealthTargetBean. initData reads it from the launching intent to prefill the
 * five fields, and the submit click parses the fields back into a fresh bean that is returned to
 * the caller before the screen finishes. The returned bean is always built new, so only the five
 * values on screen are set on it. Weight and waistline are parsed as doubles, while pulse and both
 * pressures are parsed as ints.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowHealthTargetBean;

import java.io.Serializable;

/**
 * Form for the basic indicators of a follow-up: weight, waistline, pulse and blood pressure. All
 * five values are required. It is prefilled from the "healthTarget" extra and returns a new bean
 * under the same key with result code 3.
 */
public class FollowHealthTargetActivity extends BaseActivity {

    /**
     * The same key is used both to read the incoming bean and to write the outgoing one, so the
     * caller and this screen must agree on it.
     */
    public static final String KEY_HEALTH_TARGET = "healthTarget";
    public static final int RESULT_CODE = 3;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_waistline)
    EditText mEtWaistline;
    @BindView(R.id.et_pulse)
    EditText mEtPulse;
    @BindView(R.id.et_systolicPressure)
    EditText mEtSystolicPressure;
    @BindView(R.id.et_diastolicPressure)
    EditText mEtDiastolicPressure;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_health_target;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        super.initData();
        // instanceof also rejects null, so a start without the extra, or with another type, just
        // leaves the form empty.
        Serializable extra = getIntent().getSerializableExtra(KEY_HEALTH_TARGET);
        if (!(extra instanceof FollowHealthTargetBean)) {
            return;
        }
        FollowHealthTargetBean bean = (FollowHealthTargetBean) extra;
        // Zero counts as not filled and leaves the field empty.
        if (bean.getWeight() > 0) mEtWeight.setText(String.valueOf(bean.getWeight()));
        if (bean.getWaistline() > 0) mEtWaistline.setText(String.valueOf(bean.getWaistline()));
        if (bean.getPulse() > 0) mEtPulse.setText(String.valueOf(bean.getPulse()));
        if (bean.getSystolicPressure() > 0) mEtSystolicPressure.setText(String.valueOf(bean.getSystolicPressure()));
        if (bean.getDiastolicPressure() > 0) mEtDiastolicPressure.setText(String.valueOf(bean.getDiastolicPressure()));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Trimming first makes a field holding only spaces count as empty.
        String weight = mEtWeight.getText().toString().trim();
        String waistline = mEtWaistline.getText().toString().trim();
        String pulse = mEtPulse.getText().toString().trim();
        String systolic = mEtSystolicPressure.getText().toString().trim();
        String diastolic = mEtDiastolicPressure.getText().toString().trim();
        // One toast covers any missing value without naming the field, and the screen stays open
        // with no result set.
        if (StringUtils.isEmpty(weight) || StringUtils.isEmpty(waistline) || StringUtils.isEmpty(pulse)
                || StringUtils.isEmpty(systolic) || StringUtils.isEmpty(diastolic)) {
            ToastUtils.showShort("请填写完整的基本指标");
            return;
        }
        FollowHealthTargetBean bean = new FollowHealthTargetBean();
        // Parsing stops at the first bad value, and the partly filled bean is dropped when the
        // method returns. Integer.parseInt rejects decimals, so a pulse of 72.5 fails while a
        // weight of 72.5 is accepted.
        try {
            bean.setWeight(Double.parseDouble(weight));
            bean.setWaistline(Double.parseDouble(waistline));
            bean.setPulse(Integer.parseInt(pulse));
            bean.setSystolicPressure(Integer.parseInt(systolic));
            bean.setDiastolicPressure(Integer.parseInt(diastolic));
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的数值");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_HEALTH_TARGET, bean);
        // The caller matches result code 3 and reads the "healthTarget" extra.
        setResult(RESULT_CODE, intent);
        // finish comes after setResult so the caller receives code 3 with the extra; leaving by
        // back instead returns RESULT_CANCELED with no data.
        finish();
    }
}
