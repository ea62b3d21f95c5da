/*
 * Shows string options as selectable tags and reports the chosen ones as a single comma-joined
 * string. Use the four-argument constructor, which supplies the title, options and context.
 * onViewCreated finds the views and wires the two buttons. showPopupWindow rebuilds the adapter
 * and the preselection on every show, and onClick handles cancel or submit. Submit does nothing
 * until setCallBackEvent supplies a callback.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.biz.common.widget.flowlayout.TagFlowLayout;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.adatper.MultipleChoiceTagAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class FollowMultipleChoicePopup extends BasePopupWindow implements View.OnClickListener {
    private SubmitCallBack submitCallBack;
    private String title;
    private List<String> typeBeans;
    private List<String> selectTypeBeans;
    private MultipleChoiceTagAdapter tagAdapter;
    /**
     * Needed to build the adapter; the one-argument constructor leaves it and both lists null.
     */
    private Context context;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_type)
    TagFlowLayout mFlType;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    public FollowMultipleChoicePopup(Context context) {
        super(context);
    }

    public FollowMultipleChoicePopup(Context context, String title, List<String> typeBeans, List<String> selectTypeBeans) {
        super(context);
        this.context = context;
        this.title = title;
        this.typeBeans = typeBeans;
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
        setAdjustInputMethod(true);
    }

    public FollowMultipleChoicePopup setCallBackEvent(SubmitCallBack submitCallBack) {
        this.submitCallBack = submitCallBack;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_patient_type);
    }

    public interface SubmitCallBack {
        void callback(String type);
    }

    @Override
    public void showPopupWindow() {
        mTvTitle.setText(title);
        tagAdapter = new MultipleChoiceTagAdapter(typeBeans, context);
        mFlType.setAdapter(tagAdapter);
        // Each preselected string maps to the index of its first equal entry in typeBeans;
        // unmatched strings are ignored and repeats collapse in the set. Example: options [A, B,
        // C] with selected [C, A, X] gives {2, 0}.
        if (!ObjectUtils.isEmpty(selectTypeBeans)) {
            Set<Integer> tagSelecteds = new HashSet<>();
            for (String select : selectTypeBeans) {
                for (int i = 0; i < typeBeans.size(); i++) {
                    if (select.equals(typeBeans.get(i))) {
                        tagSelecteds.add(i);
                        break;
                    }
                }
            }
            tagAdapter.setSelectedList(tagSelecteds);
        }
        // The title and tags are filled before the base class actually displays the popup.
        super.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // Without a callback, submit neither reports nor dismisses, and the popup stays
                // open.
                if (ObjectUtils.isEmpty(submitCallBack)) {
                    return;
                }
                String result = "";
                // The joined order follows the iteration order of getSelectedList. Example:
                // options [A, B, C] with {0, 2} selected builds "A,C," here.
                for (Integer select : mFlType.getSelectedList()) {
                    result += typeBeans.get(select) + ",";
                }
                // Only the trailing separator is cut, turning "A,C," into "A,C"; with nothing
                // selected the result stays "" and is still delivered.
                if (!StringUtils.isEmpty(result)) {
                    result = result.substring(0, result.length() - 1);
                }
                submitCallBack.callback(result);
                dismiss();
                break;
            default:
                break;
        }
    }
}
