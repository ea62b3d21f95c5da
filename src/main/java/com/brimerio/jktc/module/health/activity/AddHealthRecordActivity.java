/*
 * Screen for entering a health record. The user picks a category from a radio dialog and a time
 * from a picker that defaults to now at minute precision, then types the content. Save validates
 * these and hands them to the presenter. The chosen time is kept as a "yyyy-MM-dd HH:mm" string in
 * dateYMDHM, which prepare sets, initView shows on the time bar and the picker updates, so prepare
 * must run before initView. addHealthRecordSuccess closes the screen.
 */
package com.brimerio.jktc.module.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.view.BLEditText;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.module.health.mvp.contract.AddHealthRecordContract;
import com.brimerio.jktc.module.health.mvp.presenter.AddHealthRecordPresenter;
import com.brimerio.jktc.widget.RadioDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加健康档案
 */
public class AddHealthRecordActivity extends BaseMvpActivity<AddHealthRecordPresenter> implements AddHealthRecordContract.View {
    @BindView(R.id.tv_record_category)
    TextView mTvRecordCategory;
    @BindView(R.id.settingBar_time)
    SettingBar mSettingBarTime;
    @BindView(R.id.edt_content)
    BLEditText mEdtContent;

    /**
     * Fixed category labels offered in the dialog; the chosen label text, not its index, is what
     * gets saved.
     */
    String[] categorys = new String[]{"睡眠", "心情", "饮食", "运动", "其它"};
    /**
     * Index of the last chosen category, passed back into the dialog so the previous choice
     * appears checked; it starts at -1 before any choice.
     */
    int checkedPosition=-1;



    TimePickerView mPvTime;
    /**
     * Selected time in "yyyy-MM-dd HH:mm" form, without seconds.
     */
    String dateYMDHM;




    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_record;
    }

    @Override
    protected int getTitleBarId() {
        // 0 is returned because the back control is handled through iv_back in onViewClicked.
        return 0;
    }

    @Override
    protected AddHealthRecordPresenter getPresenter() {
        return new AddHealthRecordPresenter();
    }

    @Override
    protected void prepare() {
        super.prepare();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateYMDHM = TimeUtils.getNowString(format);
    }

    @Override
    protected void initView() {
        mSettingBarTime.setRightText(dateYMDHM);
        mPvTime = WidgetHelper.createTimePickerViewYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern drops seconds, so the picker's time is kept to the minute.
                dateYMDHM = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                mSettingBarTime.setRightText(dateYMDHM);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_record_category, R.id.settingBar_time,R.id.rl_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record_category:
            case R.id.rl_category:
                // The dialog is built fresh on each click from the labels, with the saved position
                // checked; picking an item stores both the index and the label.
                new RadioDialog<>(RadioDialog.getData(categorys,checkedPosition)).setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String category = ((CheckedBean) adapter.getItem(position)).getText();
                        checkedPosition = position;
                        mTvRecordCategory.setText(category);
                    }
                }).show(getSupportFragmentManager());

                break;
            case R.id.settingBar_time:
                mPvTime.show();
                break;
            case R.id.tv_save:
                // The category is read back from the label text that the dialog sets, so an empty
                // label means no category was chosen.
                String category = mTvRecordCategory.getText().toString();
                String content = mEdtContent.getText().toString();
                // Checks run in the order category, time, future time, content; the first failure
                // shows a toast and stops the save.
                if (StringUtils.isEmpty(category)) {
                    ToastUtils.showShort("请选择分类");
                    return;
                }
                if (StringUtils.isEmpty(dateYMDHM)) {
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                // ":00" is appended so the minute string parses with TimeUtils' default seconds
                // pattern. A pick one minute ahead gives a difference of about 60000 ms and is
                // refused. A pick in the current minute parses to second zero, so the difference
                // is zero or negative and passes.
                long diffTime = TimeUtils.string2Millis(dateYMDHM + ":00") - TimeUtils.getNowMills();
                if (diffTime > 0) {
                    ToastUtils.showShort("不能选择未来时间");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写记录内容");
                    return;
                }
                // The loading dialog goes up before the request; addHealthRecordSuccess only
                // finishes the screen.
                showLoadingDialog();
                mPresenter.addHealthRecord(category,content,dateYMDHM);
                break;
        }
    }

    @Override
    public void addHealthRecordSuccess() {
        finish();
    }
}
