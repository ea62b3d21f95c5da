/*
 * Lets the user pick a daily step goal from a wheel picker and send it to the presenter. prepare
 * builds the choices and finds the current goal's index. initView then shows the goal on the
 * setting bar and builds the picker from that index. Tapping the bar opens the picker. A selection
 * updates the bar, shows a loading dialog and asks StepTargetPresenter to save the value, and
 * updateStepTargetSuccess then caches it in MMKV.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.mvp.contract.StepTargetContract;
import com.brimerio.jktc.module.health.mvp.presenter.StepTargetPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class StepTargetActivity extends BaseMvpActivity<StepTargetPresenter> implements StepTargetContract.View {

    @BindView(R.id.settingBar_target)
    SettingBar mSettingBarTarget;

    /**
     * Picker choices as strings, shared by the picker and the selection callback, which reads the
     * chosen entry by index.
     */
    List<String> mData;
    OptionsPickerView mPvOptions;
    int selectedOption;

    int step;

    @Override
    protected StepTargetPresenter getPresenter() {
        return new StepTargetPresenter();
    }

    @Override
    protected void prepare() {
        super.prepare();
        mData = new ArrayList<>();
        // Read before the list is built so that the matching index can be looked up below.
        step = UserInfoHelper.getInstance().getUserInfo().getGoalStep();
        // Produces 29 entries, from 2000 to 30000 in steps of 1000.
        for (int i = 2000; i <= 30000; i += 1000) {
            mData.add(String.valueOf(i));
        }
        // A goal of 8000 gives index 6. A goal that is not on the 1000-step grid, such as 7500,
        // gives -1.
        selectedOption = mData.indexOf(String.valueOf(step));
    }

    @Override
    protected void initView() {
        mSettingBarTarget.setRightText(step + "");
        initPickerView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step_target;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    public void initPickerView() {
        // Dimension resources come back in pixels, so they are converted to sp for the builder's
        // text size setters.
        int subCalSize = SizeUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.sp_15));
        int contentTextSize = SizeUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.sp_17));
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String target = mData.get(options1);
                // The bar shows the new goal at once, before the presenter reports back.
                mSettingBarTarget.setRightText(target);
                updateStepTarget(target);
            }
        })
                .setCancelColor(getResources().getColor(R.color.color888888))
                .setSubmitColor(getResources().getColor(R.color.color555555))
                .setSubCalSize(subCalSize)
                .setContentTextSize(contentTextSize)
                .setTextColorCenter(getResources().getColor(R.color.color21CFAE))
                .setTextColorOut(getResources().getColor(R.color.color888888))
                .setSelectOptions(selectedOption)
                .build();
        mPvOptions.setPicker(mData);
    }

    private void updateStepTarget(String target) {
        showLoadingDialog();
        mPresenter.updateStepTarget(target);
    }

    @Override
    public void updateStepTargetSuccess(String target) {
        // Caches the saved goal locally as an int under the key stepTarget.
        MMKV.defaultMMKV().encode("stepTarget", Integer.parseInt(target));
    }

    @OnClick({R.id.settingBar_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingBar_target:
                // The picker is built in initView, so it exists before any click arrives.
                mPvOptions.show();
                break;
        }
    }
}
