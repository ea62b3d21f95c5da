/*
 * Shows one day of one health measurement, chosen by the launch title and type, and lets the user
 * step between days, open a month calendar and switch the blood-pressure source. prepare reads the
 * title and type from the intent, and after that dateYMD and dateYM set the day and month for
 * every presenter request. The presenter replies through the ChartDetailContract.View callbacks in
 * this class. Each day result goes to showFragment, which reuses the fragment tagged with the
 * title or creates the matching one, and to the header time label. Device-info callbacks fill the
 * device fields that showBindButton and the bind click read, and the month-status callback fills
 * mMonthlist for the calendar popup.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;
import com.brimerio.jktc.bean.BloodPressureItemBean;
import com.brimerio.jktc.bean.ChartCalendarMonthItemBean;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.bean.HeartRateDetailBean;
import com.brimerio.jktc.bean.SleepDetailBean;
import com.brimerio.jktc.bean.StepDetailBean;
import com.brimerio.jktc.bean.TempDetailBean;
import com.brimerio.jktc.module.health.fragment.BaseChartDetailBean;
import com.brimerio.jktc.module.health.fragment.BloodOxygenDetailFragment;
import com.brimerio.jktc.module.health.fragment.BloodPressureDetailFragment;
import com.brimerio.jktc.module.health.fragment.HeartRateDetailFragment;
import com.brimerio.jktc.module.health.fragment.SleepDetailFragment;
import com.brimerio.jktc.module.health.fragment.StepDetailFragment;
import com.brimerio.jktc.module.health.fragment.TempDetailFragment;
import com.brimerio.jktc.module.health.mvp.contract.ChartDetailContract;
import com.brimerio.jktc.module.health.mvp.presenter.ChartDetailPresenter;
import com.brimerio.jktc.utils.RxTimeTool;
import com.brimerio.jktc.widget.CalendarLinearLayout;
import com.brimerio.jktc.widget.CalendarPopup;
import com.brimerio.jktc.widget.RadioAttatchPopup;
import com.brimerio.jktc.widget.RadioDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartDetailActivity extends BaseMvpActivity<ChartDetailPresenter> implements ChartDetailContract.View {
    /**
     * Argument key under which showFragment stores the day's bean when it creates a new detail
     * fragment.
     */
    public static final String KEY_DATA = "data";
    /**
     * Intent extra keys written by start and read back in prepare.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";


    /**
     * Known values of the type extra. Any type other than the two blood-pressure ones is passed
     * unchanged as the measurement key to getMonthStatus.
     */
    public static final String TYPE_BP_WATCH = "watchPress";
    public static final String TYPE_BP_OMRON = "omronPress";
    public static final String TYPE_TEMP = "temp";

    @BindView(R.id.iv_date)
    ImageView mIvDate;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.iv_bp_type)
    ImageView mIvBpType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date_child)
    TextView mTvDateChild;

    @BindView(R.id.iv_step)
    ImageView mIvStep;
    @BindView(R.id.tv_bind)
    BLTextView mTvBind;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    @BindView(R.id.tv_title_child)
    TextView mTvTitleChild;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.iv_last)
    ImageView mIvLast;
    /**
     * Display title. It also picks the presenter request in loadDayData, the fragment class in
     * showFragment and the fragment tag, so the three must agree.
     */
    String title;
    private String type;

    /**
     * Month shown by the calendar popup, as "yyyy-MM". Day currently shown, as "yyyy-MM-dd" parsed
     * with mYMDFormat.
     */
    String dateYM;
    String dateYMD;
    /**
     * Blood-pressure results for the current day, one item per device type, replaced on each
     * blood-pressure callback.
     */
    List<BloodPressureItemBean> mBpList;
    /**
     * 1 selects the watch and 2 the Omron meter. For other types it stays 0, which getBpMonthDatas
     * then filters by.
     */
    int bpType;
    CalendarPopup mCalendarPopup;
    DevicesItemBean mTempDeviceBean;

    List<DevicesItemBean> mBpDeviceBeans;
    boolean isBind;
    /**
     * Null until the first month-status reply arrives. iv_date and getMonthStatusSuccess use that
     * null to decide whether to fetch first or show the popup at once.
     */
    List<ChartCalendarMonthItemBean> mMonthlist;
    SimpleDateFormat mYMDFormat;
    DevicesItemBean mWatchDeviceBean;

    /**
     * Both extras are required: prepare and loadDayData call equals on them without a null check.
     */
    public static void start(Context context, String type, String title) {
        Intent intent = new Intent(context, ChartDetailActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected ChartDetailPresenter getPresenter() {
        return new ChartDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chart_detail;
    }

    @Override
    protected void prepare() {
        super.prepare();
        title = getIntent().getStringExtra(KEY_TITLE);
        type = getIntent().getStringExtra(KEY_TYPE);
        // Sets the starting blood-pressure source from the launch type; the popup in showBpPopup
        // can change it later.
        if (type.equals(TYPE_BP_WATCH)) {
            bpType = 1;
        } else if (type.equals(TYPE_BP_OMRON)) {
            bpType = 2;
        }
        mYMDFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateYMD = TimeUtils.getNowString(mYMDFormat);
        // TimeUtils.getNowString uses the "yyyy-MM-dd HH:mm:ss" pattern, so the same pattern is
        // given as the input format before it is cut down to year and month.
        dateYM = RxTimeTool.formatDateString(TimeUtils.getNowString(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM");
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    @Override
    protected void initView() {
        super.initLoadService();
        // The calendar popup is built once, anchored below the top bar, and reused for every later
        // show and dismiss.
        mCalendarPopup = (CalendarPopup) new XPopup.Builder(this).atView(mRlTop)

                .popupPosition(PopupPosition.Bottom).asCustom(new CalendarPopup(ChartDetailActivity.this));
        // updateDate ends in changeDate(0), which sets the arrows and requests the current day.
        updateDeviceName();
        updateDate();
    }

    @Override
    protected void initData() {
        super.initData();
        onReloadApi();
        // Fetches the device records that showBindButton later reads. The flag is passed through
        // to the presenter unchanged.
        loadDeviceBeansData(3);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mCalendarPopup.setOnSelectListener(new CalendarLinearLayout.CalendarListener() {
            @Override
            public void onMonthChange(String date) {
                // After a month change mMonthlist is already non-null, so getMonthStatusSuccess
                // only swaps the popup data and does not show the popup a second time.
                dateYM = date;
                showLoadingDialog();
                loadMonthData();
            }

            @Override
            public void onCalendarSelect(String date) {
                // updateDate redraws the header and arrows for the picked day through
                // changeDate(0).
                dateYMD = date;
                mCalendarPopup.dismiss();
                showLoadingDialog();
                loadDayData();
                updateDate();
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The bind button is visible only while the device showed as unbound, so device info is
        // fetched again only in that case, e.g. after returning from a bind guide.
        if (mTvBind.getVisibility() == View.VISIBLE) {
            loadDeviceBeansData(1);
        }
    }

    float x1;
    float x2;
    float y1;
    float y2;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        // 当手指离开的时候
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // A horizontal move longer than a quarter of the screen counts as a swipe; on a 1080
            // px wide screen that is over 270 px. Moving left goes forward one day and moving
            // right goes back one day, each only while the matching arrow is visible.
            if (x1 - x2 > screenWidth / 4) {
                //向左滑动
                if (isHasNext()) {
                    changeDate(1);
                }

            } else if (x2 - x1 > screenWidth / 4) {
                //向右滑动
                if (isHasLast()) {
                    changeDate(-1);
                }

            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * The input is parsed with TimeUtils' default full pattern, and only its HH:mm:ss part is
     * shown. An empty string clears the label.
     */
    public void updateChildTime(String date) {
        if (StringUtils.isEmpty(date)) {
            mTvDateChild.setText("");
        } else {
            long nowMills = TimeUtils.string2Millis(date);
            date = TimeUtils.millis2String(nowMills, "HH:mm:ss");
            mTvDateChild.setText(date);
        }
    }

    /**
     * Moves dateYMD by the given number of days (0 keeps it), redraws the header, sets the arrows
     * and requests that day.
     */
    public void changeDate(int day) {

        dateYMD = TimeUtils.getString(dateYMD, mYMDFormat, day, TimeConstants.DAY);
        mTvDate.setText(RxTimeTool.formatDateString(dateYMD, "yyyy-MM-dd", "yyyy年MM月dd日"));
        // Day counts from dateYMD up to today and from the fixed earliest date up to dateYMD. If
        // dateYMD is one day before today, nowMills is 1 and the next arrow shows; after
        // changeDate(1) it is 0 and the arrow hides. isHasNext and isHasLast read these
        // visibilities.
        long nowMills = TimeUtils.getTimeSpan(TimeUtils.getNowString(mYMDFormat), dateYMD, mYMDFormat, TimeConstants.DAY);
        long lastMills = TimeUtils.getTimeSpan(dateYMD, "2019-01-01", mYMDFormat, TimeConstants.DAY);
        mIvNext.setVisibility(nowMills > 0 ? View.VISIBLE : View.GONE);
        mIvLast.setVisibility(lastMills > 0 ? View.VISIBLE : View.GONE);
        showLoadingDialog();
        loadDayData();
    }

    /**
     * 更新设备信息
     */
    public void loadDeviceBeansData(int flag) {
        // Both blood-pressure types load watch and other blood-pressure devices together. Other
        // types load a single device, and the temperature type asks for a different device number.
        if (type.equals(TYPE_BP_WATCH) || type.equals(TYPE_BP_OMRON)) {
            mPresenter.getBpDevicesInfo(flag);
        } else {
            if (type.equals(TYPE_TEMP)) {
                mPresenter.getSingleDeviceInfo(6, flag);
            } else {
                mPresenter.getSingleDeviceInfo(2, flag);
            }
        }
    }

    public void loadDayData() {
        // Each known title maps to one presenter request; a title that matches none sends no
        // request but still sets the header.
        if (title.equals("血氧")) {
            mPresenter.getBloodOxygenDetail(dateYMD);
        } else if (title.equals("心率")) {
            mPresenter.getHeartRateDetail(dateYMD);
        } else if (title.equals("运动")) {
            mPresenter.getStepDetail(dateYMD);
        } else if (title.equals("血压")) {
            mPresenter.getBloodPressureDetail(dateYMD);
        } else if (title.equals("睡眠")) {
            mPresenter.getSleepDetail(dateYMD);
        } else if (title.equals("体温")) {
            mPresenter.getTempDetail(dateYMD);
        }
        mTvTitle.setText(title);
    }

    public void loadMonthData() {
        if (type.equals(TYPE_BP_WATCH) || type.equals(TYPE_BP_OMRON)) {
            // Both blood-pressure sources share the "press" month key; getBpMonthDatas later keeps
            // only the current source's entries.
            mPresenter.getMonthStatus(dateYM, "press");
        } else {
            mPresenter.getMonthStatus(dateYM, type);
        }
    }

    public boolean isHasNext() {
        return mIvNext.getVisibility() == View.VISIBLE;
    }

    public boolean isHasLast() {
        return mIvLast.getVisibility() == View.VISIBLE;
    }

    public void setIvDateVisivible() {
        mIvDate.setVisibility(View.VISIBLE);
    }

    /**
     * On a repeat load, the fragment already tagged with the title is updated in place, and the
     * cast must match the bean type its title delivers. Otherwise a new fragment with the bean in
     * its arguments replaces the content container under the title tag.
     */
    public void showFragment(BaseChartDetailBean dataBeans) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(title);
        if (currentFragment != null) {
            if (currentFragment instanceof BloodOxygenDetailFragment) {
                ((BloodOxygenDetailFragment) currentFragment).updateData((BloodOxygenDetailBean) dataBeans);
            } else if (currentFragment instanceof BloodPressureDetailFragment) {
                ((BloodPressureDetailFragment) currentFragment).updateData((BloodPressureItemBean) dataBeans);
            } else if (currentFragment instanceof StepDetailFragment) {
                ((StepDetailFragment) currentFragment).updateData((StepDetailBean) dataBeans);
            } else if (currentFragment instanceof SleepDetailFragment) {
                ((SleepDetailFragment) currentFragment).updateData((SleepDetailBean) dataBeans);
            } else if (currentFragment instanceof HeartRateDetailFragment) {
                ((HeartRateDetailFragment) currentFragment).updateData((HeartRateDetailBean) dataBeans);
            } else if (currentFragment instanceof TempDetailFragment) {
                ((TempDetailFragment) currentFragment).updateData((TempDetailBean) dataBeans);
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, dataBeans);
        if (title.equals("心率")) {
            currentFragment = new HeartRateDetailFragment();
        } else if (title.equals("血压")) {
            currentFragment = new BloodPressureDetailFragment();
        } else if (title.equals("血氧")) {
            currentFragment = new BloodOxygenDetailFragment();
        } else if (title.equals("睡眠")) {
            currentFragment = new SleepDetailFragment();
        } else if (title.equals("运动")) {
            currentFragment = new StepDetailFragment();
        } else if (title.equals("体温")) {
            currentFragment = new TempDetailFragment();
        }
        currentFragment.setArguments(bundle);
        FragmentUtils.replace(getSupportFragmentManager(), currentFragment, R.id.fl_content, title);
    }

    /**
     * Returns the first item whose device type equals bpType, or null when none matches.
     */
    private BloodPressureItemBean getSelectedBpItemBean() {
        for (int i = 0; i < mBpList.size(); i++) {
            if (mBpList.get(i).getDeviceType() == bpType) {
                return mBpList.get(i);
            }
        }
        return null;
    }

    /**
     * Marks only the items whose device type equals bpType as checked, so the popup's radio list
     * shows the current source.
     */
    public void updatePopupBpList() {
        for (int i = 0; i < mBpList.size(); i++) {
            if (mBpList.get(i).getDeviceType() == bpType) {
                mBpList.get(i).setChecked(true);
            } else {
                mBpList.get(i).setChecked(false);
            }
        }
    }

    public void updateDeviceName() {
        // The subtitle is shown only for blood-pressure types; its text follows bpType, so it is
        // refreshed after each source switch.
        if (type.equals(TYPE_BP_WATCH) || type.equals(TYPE_BP_OMRON)) {
            mTvTitleChild.setVisibility(View.VISIBLE);
        }
        if (bpType == 1) {
            mTvTitleChild.setText("智能健康手表");
        } else if (bpType == 2) {
            mTvTitleChild.setText("欧姆龙血压计");
        }
    }


    /**
     * Returns null before any month data has arrived. Otherwise it returns a new list holding only
     * the entries whose device type equals bpType.
     */
    private List<ChartCalendarMonthItemBean> getBpMonthDatas() {
        if (mMonthlist == null) {
            return null;
        }
        List<ChartCalendarMonthItemBean> list = new ArrayList<>();
        for (int i = 0; i < mMonthlist.size(); i++) {
            if (mMonthlist.get(i).getDeviceType() == bpType) {
                list.add(mMonthlist.get(i));
            }
        }
        return list;
    }

    public void updateBpChildTime() {
        // Needs mBpList and a matching item for bpType, so it runs only after a blood-pressure
        // reply has been stored. The header shows the time of the last entry in the list.
        List<BloodPressureItemBean.PressListBean> pressListBeans = getSelectedBpItemBean().getPressList();
        if (pressListBeans == null || pressListBeans.size() == 0) {
            updateChildTime("");
        } else {
            updateChildTime(pressListBeans.get(pressListBeans.size() - 1).getTime());

        }
    }

    @Override
    public void getBloodOxygenDetailSuccess(BloodOxygenDetailBean dataBeans) {
        showFragment(dataBeans);
        setIvDateVisivible();
        List<BloodOxygenDetailBean.OxygenListBean> oxygenList = dataBeans.getOxygenList();
        if (oxygenList == null || oxygenList.size() == 0) {
            updateChildTime("");
        } else {
            // Shows the time of the last reading in the list, or clears the label when the list is
            // empty or null.
            updateChildTime(oxygenList.get(oxygenList.size() - 1).getTime());
        }
    }

    @Override
    public void getHeartRateDetailSuccess(HeartRateDetailBean dataBeans) {
        showFragment(dataBeans);
        setIvDateVisivible();
        List<HeartRateDetailBean.HrListBean> hrList = dataBeans.getHrList();
        if (hrList == null || hrList.size() == 0) {
            updateChildTime("");
        } else {
            updateChildTime(hrList.get(hrList.size() - 1).getTime());
        }
    }

    @Override
    public void getBloodPressureDetailSuccess(List<BloodPressureItemBean> dataBeans) {
        // The list must be stored before showFragment, because getSelectedBpItemBean and
        // updateBpChildTime both read mBpList.
        mBpList = dataBeans;
        setIvDateVisivible();
        mIvBpType.setVisibility(View.VISIBLE);
        showFragment(getSelectedBpItemBean());
        updateBpChildTime();
    }


    @Override
    public void getSleepDetailSuccess(SleepDetailBean dataBeans) {
        showFragment(dataBeans);
        setIvDateVisivible();
    }

    @Override
    public void getStepDetailSuccess(StepDetailBean dataBeans) {
        mIvStep.setVisibility(View.VISIBLE);
        showFragment(dataBeans);
        setIvDateVisivible();
    }

    @Override
    public void getTempDetailSuccess(TempDetailBean dataBeans) {
        showFragment(dataBeans);
        setIvDateVisivible();
        List<TempDetailBean.TempListBean> temps = dataBeans.getTempList();
        if (temps == null || temps.size() == 0) {
            updateChildTime("");
        } else {
            updateChildTime(temps.get(temps.size() - 1).getTime());
        }

    }


    @Override
    public void showBindButton() {
        // Chooses whose bound status decides the bind button. The watch bean is used for the watch
        // source and for non-temperature types, the presenter answers for the Omron source, and
        // the temperature bean for temperature. Those beans come from the device-info callbacks,
        // which must have run first.
        if (type.equals(TYPE_BP_WATCH) || type.equals(TYPE_BP_OMRON)) {
            if (bpType == 1) {
                setBindButtonVisibility(mWatchDeviceBean.isBindByStatus());
            } else {
                setBindButtonVisibility(mPresenter.isBindOmronBp());
            }
        } else {
            if (type.equals(TYPE_TEMP)) {
                setBindButtonVisibility(mTempDeviceBean.isBindByStatus());
            } else {
                setBindButtonVisibility(mWatchDeviceBean.isBindByStatus());
            }
        }
    }

    public void setBindButtonVisibility(boolean isBind) {
        mTvBind.setVisibility(isBind ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMonthStatusSuccess(List<ChartCalendarMonthItemBean> dataBeans) {
        // A null mMonthlist means the reply follows the first calendar tap, so the popup is opened
        // here. Later replies come from month changes while the popup is already open.
        if (mMonthlist == null) {
            mCalendarPopup.show();
        }
        mMonthlist = dataBeans;
        mCalendarPopup.setNewData(getBpMonthDatas());
    }

    @Override
    public void getTempDeviceInfoSuccess(DevicesItemBean dataBean) {
        mTempDeviceBean = dataBean;
    }

    @Override
    public void getWatchDeviceInfoSuccess(DevicesItemBean dataBean) {
        mWatchDeviceBean = dataBean;
    }

    @Override
    public void getBpDevicesInfoSuccess(DevicesItemBean watchDeviceBean, List<DevicesItemBean> otherBpDeviceBeans) {
        mWatchDeviceBean = watchDeviceBean;
        mBpDeviceBeans = otherBpDeviceBeans;
    }

    @OnClick({R.id.iv_back, R.id.iv_date, R.id.iv_bp_type, R.id.iv_next, R.id.iv_last, R.id.iv_step, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Only the temperature device and the watch get a bind guide; the Omron type and
                // the watch type switched to source 2 ignore the tap.
                if (!type.equals(TYPE_BP_OMRON) && !(type.equals(TYPE_BP_WATCH) && bpType == 2)) {
                    if (type.equals(TYPE_TEMP)) {
                        TempDeviceBindGuideActivity.start(this, mTempDeviceBean);
                    } else {
                        startBindDeviceGuideActivity(mWatchDeviceBean);
                    }
                }
                break;
            case R.id.iv_step:
                ActivityUtils.startActivity(StepTargetActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                changeDate(1);
                break;
            case R.id.iv_last:
                changeDate(-1);
                break;
            case R.id.iv_date:
                // The first tap fetches the month and lets getMonthStatusSuccess open the popup.
                // Later taps reuse the cached month, filtered again in case bpType has changed
                // since.
                if (mMonthlist == null) {
                    showLoadingDialog();
                    loadMonthData();
                } else {
                    mCalendarPopup.setNewData(getBpMonthDatas());
                    mCalendarPopup.show();
                }
                break;
            case R.id.iv_bp_type:
                showBpPopup();
                break;
        }

    }

    private void showOmronDevicesDialog() {
        new RadioDialog<DevicesItemBean>(mBpDeviceBeans)
                .setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                }).show(getSupportFragmentManager());
    }

    public void updateDate() {
        // Writes the header directly and then calls changeDate(0) to set the arrows and load the
        // day without moving the date.
        mTvDate.setText(RxTimeTool.formatDateString(dateYMD, "yyyy-MM-dd", "yyyy年MM月dd日"));
        changeDate(0);
    }

    private void showBpPopup() {
        // Sync the checked flags before building the popup so its list opens on the current
        // source.
        updatePopupBpList();
        new XPopup.Builder(this)
                .atView(mIvBpType)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new RadioAttatchPopup(ChartDetailActivity.this, mBpList, RadioAttatchPopup.STYLE_BLACK, new RadioAttatchPopup.OnLisenter() {
                    @Override
                    public void onClick(int position) {
                        // bpType must change first: showBindButton, showFragment, updateDeviceName
                        // and updateBpChildTime all read it. The day list is not fetched again.
                        bpType = mBpList.get(position).getDeviceType();
                        showBindButton();
                        showFragment(getSelectedBpItemBean());
                        updateDeviceName();
                        updateBpChildTime();
                    }
                }))
                .show();
    }

    public void startBindDeviceGuideActivity(DevicesItemBean dataBean) {
        Intent intent = new Intent(this, BindDeviceGuideActivity.class);
        // The bind guide receives the device record under the "deviceInfo" extra.
        intent.putExtra("deviceInfo", dataBean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onReloadApi() {
        // Used by initData and by the base class's reload; it requests the current day again for
        // the current title.
        super.onReloadApi();
        loadDayData();
    }
}
