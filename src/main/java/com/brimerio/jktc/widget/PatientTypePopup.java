/*
 * The constructor stores the title, the available types and the data values to preselect.
 * onViewCreated looks up the views with findViewById, blocks dismissal by outside touches and
 * routes both buttons to onClick. Each showPopupWindow call rebuilds the adapter, installs the
 * exclusive-last-tag rule and restores the preselection from selectTypeBeans, so a selection left
 * unsubmitted is not kept for the next showing. Cancel only dismisses; submit needs a callback set
 * through setCallBackEvent.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.biz.common.widget.flowlayout.TagView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PatientTypeBean;
import com.brimerio.jktc.module.recovery.adatper.PatientTypeTagAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * Multi-select popup of patient types. On submit, the data values of the selected tags go to the
 * callback as one string joined with "、".
 */
public class PatientTypePopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private String title;
    private List<PatientTypeBean> patientTypeBeans;
    /**
     * Each entry is matched against the data values of patientTypeBeans, and entries must be
     * non-null because the match calls equals on them.
     */
    private List<String> selectTypeBeans;
    private PatientTypeTagAdapter tagAdapter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_type)
    TagFlowLayout mFlType;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Leaves the data fields null, and showPopupWindow iterates selectTypeBeans, so this
     * constructor suits only code that never shows the popup with data.
     */
    public PatientTypePopup(Context context) {
        super(context);
    }

    /**
     * The lists are kept by reference; selectTypeBeans is only read, and patientTypeBeans is
     * indexed by tag position.
     */
    public PatientTypePopup(Context context, String title, List<PatientTypeBean> patientTypeBeans, List<String> selectTypeBeans) {
        super(context);
        this.context = context;
        this.title = title;
        this.patientTypeBeans = patientTypeBeans;
        this.selectTypeBeans = selectTypeBeans;

    }

    @Override
    public void onViewCreated(View contentView) {
        setOutSideDismiss(false);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mFlType = contentView.findViewById(R.id.fl_type);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mTvSubmit = contentView.findViewById(R.id.tv_submit);

        mFlType.setMaxSelectCount(-1);

        mTvCancel.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    private SubmitCallBack submitCallBack;

    /**
     * Returns this for chaining. Without a callback, submit does nothing and the popup stays open.
     */
    public PatientTypePopup setCallBackEvent(SubmitCallBack submitCallBack) {
        this.submitCallBack = submitCallBack;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_patient_type);
    }

    @Override
    public void showPopupWindow() {

        mTvTitle.setText(title);
        // A new adapter on every show discards the previous tag state before the preselection
        // below is applied.
        tagAdapter = new PatientTypeTagAdapter(patientTypeBeans, context);

        mFlType.setAdapter(tagAdapter);

        mFlType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (((TagView) view).isChecked()) {
                    // the last tag is exclusive: when it is selected, keep only the clicked tag
                    Set<Integer> selectedList = mFlType.getSelectedList();
                    // Example: with four types, index 3 is exclusive; clicking tag 1 while tag 3
                    // is selected, or clicking tag 3 itself, leaves only the clicked tag selected.
                    // Unchecking a tag skips this rule.
                    if (selectedList.contains(patientTypeBeans.size() - 1)) {
                        Set<Integer> select = new HashSet<>();
                        select.add(position);
                        tagAdapter.setSelectedList(select);
                    }

                }
                return false;
            }
        });

        // For each value, the first bean with an equal data value gives the index. Unmatched
        // values are skipped, and duplicate values collapse in the set.
        Set<Integer> select = new HashSet<>();
        for (String d : selectTypeBeans) {
            for (int i = 0; i < patientTypeBeans.size(); i++) {
                if (d.equals(patientTypeBeans.get(i).getDataValues())) {
                    select.add(i);
                    break;
                }
            }
        }
        tagAdapter.setSelectedList(select);

        super.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                if (ObjectUtils.isEmpty(submitCallBack)) {
                    return;
                }
                String result = "";
                // Values follow the selected set's iteration order, which need not match tag
                // order. "、" is the separator PatientRecordAdd splits on to preselect them again.
                for (Integer select : mFlType.getSelectedList()) {
                    result += patientTypeBeans.get(select).getDataValues() + "、";
                }

                // Drops the trailing separator, so "a、" and "b、" become "a、b". With nothing selected
                // the callback receives an empty string.
                if (!StringUtils.isEmpty(result)) {
                    result = result.substring(0, result.length() - 1);
                }
                submitCallBack.callback(result);
                dismiss();
                break;
        }
    }

    public interface SubmitCallBack {
        void callback(String types);
    }
}
