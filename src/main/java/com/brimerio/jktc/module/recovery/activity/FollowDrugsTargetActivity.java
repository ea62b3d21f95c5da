/*
 * Edits the five medication categories of a follow-up record and returns them to the caller.
 * initData reads a FollowDrugsBean from the launching intent's "drugs" extra. For each category
 * that has a name, it shows the comma-separated names and builds one row per drug with its usage.
 * Tapping a category opens a choice popup, and the popup's callback rewrites the names and
 * rebuilds that category's rows. Submit reads the names back from the text views and the usages
 * from the rows through getUsage, packs them into a new bean under the same "drugs" key, sets it
 * as the result and closes.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowDrugsBean;
import com.brimerio.jktc.widget.FollowMultipleChoicePopup;
import com.brimerio.jktc.widget.FollowSingleChoicePopup;

public class FollowDrugsTargetActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar  mTitlebar;
    /**
     * Shows the category's comma-separated drug names; its text is what submit reads back as the
     * names, and the same pairing holds for the four categories below.
     */
    @BindView(R.id.et_hypotensor)
    TextView  mEtHypotensor;
    /**
     * Holds one item_follow_drugs row per named drug; submit reads each row's et_usage in child
     * order to build the category's usage string.
     */
    @BindView(R.id.ll_hypotensor)
    LinearLayout  mLlHypotensor;
    @BindView(R.id.et_hypoglycemic)
    TextView  mEtHypoglycemic;
    @BindView(R.id.ll_hypoglycemic)
    LinearLayout  mLlHypoglycemic;
    @BindView(R.id.et_antiplatelet)
    TextView  mEtAntiplatelet;
    @BindView(R.id.ll_antiplatelet)
    LinearLayout  mLlAntiplatelet;
    @BindView(R.id.et_bloodlipids)
    TextView  mEtBloodlipids;
    @BindView(R.id.ll_bloodlipids)
    LinearLayout  mLlBloodlipids;
    @BindView(R.id.et_antifreezing)
    TextView  mEtAntifreezing;
    @BindView(R.id.ll_antifreezing)
    LinearLayout  mLlAntifreezing;
    @BindView(R.id.tv_submit)
    TextView  mTvSubmit;
    /**
     * Created in initData; setUsageView and every popup callback inflate rows with it, so rows can
     * only be built after initData has run.
     */
    private LayoutInflater mInflater;
    /**
     * Set only from the incoming extras; onViewClicked declares a local of the same name, so
     * submit never writes to this field.
     */
    private FollowDrugsBean drugsBean;

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initEvent() {
        super.initEvent();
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
    public void initData() {
        super.initData();

        // Created before any row is inflated, because setUsageView below needs it.
        mInflater = LayoutInflater.from(this);
        Bundle bundle = getIntent().getExtras();
        // ObjectUtils.isEmpty treats a null bundle as empty, so a launch without extras leaves
        // every category blank.
        if (!ObjectUtils.isEmpty(bundle)) {
            // Kept in the field; submit sends the edited bean back under this same "drugs" key.
            drugsBean = (FollowDrugsBean) bundle.get("drugs");
            //降压药
            if (!StringUtils.isEmpty(drugsBean.getHypotensor())) {
                mEtHypotensor.setText(drugsBean.getHypotensor());
                setUsageView(mLlHypotensor,drugsBean.getHypotensor(),drugsBean.getHypotensorUsage());
            }
            //降糖药
            if (!StringUtils.isEmpty(drugsBean.getHypoglycemic())) {
                mEtHypoglycemic.setText(drugsBean.getHypoglycemic());
                setUsageView(mLlHypoglycemic,drugsBean.getHypoglycemic(),drugsBean.getHypoglycemicUsage());
            }
            //抗血小板药
            if (!StringUtils.isEmpty(drugsBean.getAntiplatelet())) {
                mEtAntiplatelet.setText(drugsBean.getAntiplatelet());
                setUsageView(mLlAntiplatelet,drugsBean.getAntiplatelet(),drugsBean.getAntiplateletUsage());
            }
            //降血脂药
            if (!StringUtils.isEmpty(drugsBean.getBloodlipids())) {
                mEtBloodlipids.setText(drugsBean.getBloodlipids());
                setUsageView(mLlBloodlipids,drugsBean.getBloodlipids(),drugsBean.getBloodlipidsUsage());
            }
            //抗凝药
            if (!StringUtils.isEmpty(drugsBean.getAntifreezing())) {
                mEtAntifreezing.setText(drugsBean.getAntifreezing());
                setUsageView(mLlAntifreezing,drugsBean.getAntifreezing(),drugsBean.getAntifreezingUsage());
            }
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_drugs_target;
    }

    @OnClick({R.id.et_hypotensor, R.id.et_hypoglycemic, R.id.et_antiplatelet, R.id.et_bloodlipids, R.id.et_antifreezing, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Local bean used only by the submit branch; it shadows the field.
        FollowDrugsBean drugsBean = null;
        switch (view.getId()) {
            case R.id.et_hypotensor://降压药
                new FollowMultipleChoicePopup(FollowDrugsTargetActivity.this, "降压药",
                        ArrayUtils.asArrayList("ARB", "ACEI", "利尿药", "β受体阻滞药", "钙离子通道阻滞药")
                        , null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String data) {
                                // Rows are cleared before the empty check, so an empty selection
                                // leaves the category with no name and no rows.
                                mLlHypotensor.removeAllViews();
                                //回显所选的用药
                                mEtHypotensor.setText(data);
                                if (StringUtils.isEmpty(data)) return;
                                // For data "ARB,ACEI" this adds two rows named ARB and ACEI, each
                                // with a blank usage field.
                                String[] split = data.split(",");
                                for (String s : split) {
                                    // Inflated without a parent, so the row root's layout_
                                    // attributes are not applied; addView below gives it the
                                    // container's default layout params.
                                    LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
                                    TextView drugs_name = inflate.findViewById(R.id.tv_drugs_name);
                                    // The name is set only if the row has tv_drugs_name, but the
                                    // row is added either way.
                                    if (!ObjectUtils.isEmpty(drugs_name)) {
                                        drugs_name.setText(s);
                                    }
                                    mLlHypotensor.addView(inflate);
                                }
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_hypoglycemic://降糖药
                new FollowMultipleChoicePopup(FollowDrugsTargetActivity.this, "降糖药",
                        ArrayUtils.asArrayList("胰岛素", "黄脲类", "双胍类", "α-葡萄糖苷酶抑制剂", "其他")
                        , null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String data) {
                                // Same flow as the hypotensor callback, applied to the
                                // hypoglycemic container and text view.
                                mLlHypoglycemic.removeAllViews();
                                //回显所选的用药
                                mEtHypoglycemic.setText(data);
                                if (StringUtils.isEmpty(data)) return;
                                String[] split = data.split(",");
                                for (String s : split) {
                                    LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
                                    TextView drugs_name = inflate.findViewById(R.id.tv_drugs_name);
                                    if (!ObjectUtils.isEmpty(drugs_name)) {
                                        drugs_name.setText(s);
                                    }
                                    mLlHypoglycemic.addView(inflate);
                                }
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_antiplatelet://抗血小板药
                new FollowMultipleChoicePopup(FollowDrugsTargetActivity.this, "抗血小板药",
                        ArrayUtils.asArrayList("阿司匹林", "氯吡格雷")
                        , null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String data) {
                                // Same flow as the hypotensor callback, applied to the
                                // antiplatelet container and text view.
                                mLlAntiplatelet.removeAllViews();
                                //回显所选的用药
                                mEtAntiplatelet.setText(data);
                                if (StringUtils.isEmpty(data)) return;
                                String[] split = data.split(",");
                                for (String s : split) {
                                    LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
                                    TextView drugs_name = inflate.findViewById(R.id.tv_drugs_name);
                                    if (!ObjectUtils.isEmpty(drugs_name)) {
                                        drugs_name.setText(s);
                                    }
                                    mLlAntiplatelet.addView(inflate);
                                }
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_bloodlipids://降血脂药
                // Single-choice popup with one option: data is a single name, so it is not split
                // and at most one row is added.
                new FollowSingleChoicePopup(FollowDrugsTargetActivity.this, "降血脂药",
                        new String[]{"他汀类"})
                        .setCallBackEvent(new FollowSingleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String data) {
                                mLlBloodlipids.removeAllViews();
                                //回显所选的用药
                                mEtBloodlipids.setText(data);
                                if (StringUtils.isEmpty(data)) return;
                                LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
                                TextView drugs_name = inflate.findViewById(R.id.tv_drugs_name);
                                if (!ObjectUtils.isEmpty(drugs_name)) {
                                    drugs_name.setText(data);
                                }
                                mLlBloodlipids.addView(inflate);
                            }
                        }).showPopupWindow();
                break;
            case R.id.et_antifreezing://抗凝药
                new FollowMultipleChoicePopup(FollowDrugsTargetActivity.this, "抗凝药",
                        ArrayUtils.asArrayList("华法林", "达比加群酯")
                        , null)
                        .setCallBackEvent(new FollowMultipleChoicePopup.SubmitCallBack() {
                            @Override
                            public void callback(String data) {
                                // Same flow as the hypotensor callback, applied to the
                                // antifreezing container and text view.
                                mLlAntifreezing.removeAllViews();
                                //回显所选的用药
                                mEtAntifreezing.setText(data);
                                if (StringUtils.isEmpty(data)) return;
                                String[] split = data.split(",");
                                for (String s : split) {
                                    LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
                                    TextView drugs_name = inflate.findViewById(R.id.tv_drugs_name);
                                    if (!ObjectUtils.isEmpty(drugs_name)) {
                                        drugs_name.setText(s);
                                    }
                                    mLlAntifreezing.addView(inflate);
                                }
                            }
                        }).showPopupWindow();
                break;
            case R.id.tv_submit://提交
                // A new bean is filled from the views; for a category whose name text is empty,
                // its setters are never called.
                drugsBean = new FollowDrugsBean();
                if (!StringUtils.isEmpty(mEtHypotensor.getText().toString())) {
                    drugsBean.setHypotensor(mEtHypotensor.getText().toString());
                    // The usage is read from the rows currently in the container, which were built
                    // from this same name text by the last popup callback or by initData.
                    drugsBean.setHypotensorUsage(getUsage(mLlHypotensor));
                }
                if (!StringUtils.isEmpty(mEtHypoglycemic.getText().toString())) {
                    drugsBean.setHypoglycemic(mEtHypoglycemic.getText().toString());
                    drugsBean.setHypoglycemicUsage(getUsage(mLlHypoglycemic));
                }
                if (!StringUtils.isEmpty(mEtAntiplatelet.getText().toString())) {
                    drugsBean.setAntiplatelet(mEtAntiplatelet.getText().toString());
                    drugsBean.setAntiplateletUsage(getUsage(mLlAntiplatelet));
                }
                if (!StringUtils.isEmpty(mEtBloodlipids.getText().toString())) {
                    drugsBean.setBloodlipids(mEtBloodlipids.getText().toString());
                    drugsBean.setBloodlipidsUsage(getUsage(mLlBloodlipids));
                }
                if (!StringUtils.isEmpty(mEtAntifreezing.getText().toString())) {
                    drugsBean.setAntifreezing(mEtAntifreezing.getText().toString());
                    drugsBean.setAntifreezingUsage(getUsage(mLlAntifreezing));
                }
                Intent intent = new Intent();
                // Uses the key that initData reads, so reopening this screen with the returned
                // bean restores the same names and usages.
                intent.putExtra("drugs",drugsBean);
                setResult(MineHandleFollowUpV2Activity.DRUGS_REQUEST_CODE,intent);
                finish();
                break;
        }
    }

    /**拿到每个所填写的用法,并以&&进行分割
     * @param mLlHypotensor
     * @return
     */
    private String getUsage(LinearLayout mLlHypotensor) {
        // Appends each row's et_usage text followed by "&&", in child order, skipping any child
        // that is missing or lacks et_usage. Rows holding "a" and "b" give "a&&b&&", and an empty
        // container gives an empty string.
        StringBuffer usage = new StringBuffer();
        for(int i=0;i<mLlHypotensor.getChildCount();i++){
            // Each child must be a LinearLayout, which holds for rows inflated from
            // item_follow_drugs by this class.
            LinearLayout childAt = (LinearLayout)mLlHypotensor.getChildAt(i);
            if(ObjectUtils.isEmpty(childAt)) continue;
            EditText et_usage = childAt.findViewById(R.id.et_usage);
            if(ObjectUtils.isEmpty(et_usage)) continue;
            usage.append(et_usage.getText().toString().concat("&&"));
        }
        return usage.toString();
    }

    /**
     * Rebuilds rows from stored strings, one row per comma-separated name, with the usage taken
     * from the same index of the "&&"-split usage. It appends without clearing, so it expects an
     * empty container, as in initData.
     */
    private void setUsageView(LinearLayout linearLayout,String name,String usage){

        // usage must be non-null here. String.split drops trailing empty strings, so "a&&b&&"
        // becomes [a, b] and "a&&&&" becomes [a].
        String[] usageArr = usage.split("&&");//用法
        String[] nameArr = name.split(",");   //药名
        for(int i = 0;i<nameArr.length;i++){
            LinearLayout inflate = (LinearLayout) mInflater.inflate(R.layout.item_follow_drugs, null);
            if (ObjectUtils.isEmpty(inflate))continue;
            TextView tv_drugs_name = inflate.findViewById(R.id.tv_drugs_name);
            EditText et_usage = inflate.findViewById(R.id.et_usage);
            tv_drugs_name.setText(nameArr[i]);       //动态设置药名
            // With names "ARB,ACEI" and usage "a&&", usageArr has one element, so ARB gets "a" and
            // ACEI's usage field stays empty.
            if(usageArr.length>=i+1){
                et_usage.setText(usageArr[i]);       //动态设置用法
            }
            linearLayout.addView(inflate);
        }

    }
}
