/*
 * Shows a title and one radio button per given string, and on submit reports the text of the
 * checked button. Use the three-argument constructor, which supplies the title, the strings and an
 * inflater. onViewCreated finds the views and wires cancel and submit. showPopupWindow rebuilds
 * the buttons from the array on each show, and onClick dismisses on cancel, or on submit reports
 * and dismisses once a callback is set.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.brimerio.jktc.R;

import razerdp.basepopup.BasePopupWindow;

public class FollowSingleChoicePopup extends BasePopupWindow implements View.OnClickListener {
    private SubmitCallBack submitCallBack;
    private String title;
    private String[]       singles;
    /**
     * Created only by the three-argument constructor; showing a non-empty list needs it.
     */
    private LayoutInflater inflater;
    private Context        context;
    @BindView(R.id.tv_title)
    TextView   mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView   mTvCancel;
    @BindView(R.id.tv_submit)
    TextView   mTvSubmit;
    @BindView(R.id.rg_single_choice)
    RadioGroup mRgSingleChoice;

    public FollowSingleChoicePopup(Context context) {
        super(context);
    }

    public FollowSingleChoicePopup(Context context, String title, String[] singles) {
        super(context);
        this.context = context;
        this.title = title;
        this.singles = singles;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        setOutSideDismiss(false);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mTvSubmit = contentView.findViewById(R.id.tv_submit);
        mRgSingleChoice = contentView.findViewById(R.id.rg_single_choice);
        mTvCancel.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    public FollowSingleChoicePopup setCallBackEvent(SubmitCallBack submitCallBack) {
        this.submitCallBack = submitCallBack;
        return this;
    }

    public interface SubmitCallBack {
        void callback(String type);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_single_choice_type);
    }

    @Override
    public void showPopupWindow() {
        mTvTitle.setText(title);
        // Clearing first keeps repeated shows from stacking duplicate buttons, and it also
        // discards any earlier checked state.
        mRgSingleChoice.removeAllViews();
        if (!ObjectUtils.isEmpty(singles)) {
            for (String s : singles) {
                // Inflated without a parent, so the button takes its layout params from the
                // RadioGroup when it is added.
                RadioButton rbPet = (RadioButton) inflater.inflate(R.layout.item_single_choice_radiobutton, null);
                rbPet.setWidth(8000);
                rbPet.setText(s);
                mRgSingleChoice.addView(rbPet);
            }
        }
        super.showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // With no callback, submit does nothing and the popup stays open.
                if (ObjectUtils.isEmpty(submitCallBack)) {
                    return;
                }
                String result = "";
                // Every child is scanned and the last checked one wins, and nothing checked yields
                // "". Example: strings [Yes, No] with No checked reports "No".
                for (int i = 0; i < mRgSingleChoice.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) mRgSingleChoice.getChildAt(i);
                    if (!ObjectUtils.isEmpty(radioButton) && radioButton.isChecked()) {
                        result = radioButton.getText().toString();
                    }
                }
                submitCallBack.callback(result);
                dismiss();
                break;
            default:
                break;
        }
    }
}
