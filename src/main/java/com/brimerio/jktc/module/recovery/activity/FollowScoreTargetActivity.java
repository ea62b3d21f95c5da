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
import com.brimerio.jktc.bean.FollowScoreBean;

import java.io.Serializable;

/**
 * Form for the follow-up scale scores (NIHSS, mRS, BADL, MMSE, HAMD, CPI). An empty field is sent
 * as 0. It is prefilled from the "score" extra and returns a new bean under the same key with
 * result code 5.
 */
public class FollowScoreTargetActivity extends BaseActivity {

    public static final String KEY_SCORE = "score";
    public static final int RESULT_CODE = 5;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_nihss)
    EditText mEtNihss;
    @BindView(R.id.et_mrs)
    EditText mEtMrs;
    @BindView(R.id.et_badl)
    EditText mEtBadl;
    @BindView(R.id.et_mmse)
    EditText mEtMmse;
    @BindView(R.id.et_hamd)
    EditText mEtHamd;
    @BindView(R.id.et_cpi)
    EditText mEtCpi;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_score_target;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        super.initData();
        Serializable extra = getIntent().getSerializableExtra(KEY_SCORE);
        if (!(extra instanceof FollowScoreBean)) {
            return;
        }
        FollowScoreBean bean = (FollowScoreBean) extra;
        // Zero counts as not filled and leaves the field empty.
        fill(mEtNihss, bean.getNihss());
        fill(mEtMrs, bean.getMrs());
        fill(mEtBadl, bean.getBadl());
        fill(mEtMmse, bean.getMmse());
        fill(mEtHamd, bean.getHamd());
        fill(mEtCpi, bean.getCpi());
    }

    private void fill(EditText editText, int value) {
        if (value > 0) editText.setText(String.valueOf(value));
    }

    private int read(EditText editText) {
        String text = editText.getText().toString().trim();
        return StringUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        FollowScoreBean bean = new FollowScoreBean();
        try {
            bean.setNihss(read(mEtNihss));
            bean.setMrs(read(mEtMrs));
            bean.setBadl(read(mEtBadl));
            bean.setMmse(read(mEtMmse));
            bean.setHamd(read(mEtHamd));
            bean.setCpi(read(mEtCpi));
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的评分");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_SCORE, bean);
        // The caller matches result code 5 and reads the "score" extra.
        setResult(RESULT_CODE, intent);
        finish();
    }
}
