/*
 * Builds the user's "mine" page: profile name and avatar, a grid of bound devices, an optional
 * company section, a version line with an update dot, and a set of entries that each open another
 * screen. Each onResume re-reads the cached user info, reapplies any stored message-dot state,
 * asks MinePresenter for bound devices and company space, and refreshes the version line. The
 * presenter answers through the MineContract.View callbacks at the end, which fill the device
 * adapter and show or hide the company section. initView must run before initEvent, because the
 * click listener is attached to the adapter that initView creates.
 */
package com.brimerio.jktc.module.user.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.beta.Beta;
import com.brimerio.biz.common.base.BaseMvpFragment;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CompanySpaceBean;
import com.brimerio.jktc.bean.MineBindDevicesItemBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.recovery.activity.MineDoctorActivity;
import com.brimerio.jktc.module.recovery.activity.MineFollowUpActivity;
import com.brimerio.jktc.module.recovery.activity.PatientRecordAdd;
import com.brimerio.jktc.module.user.activity.AboutWeActivity;
import com.brimerio.jktc.module.user.activity.AccountSafeActivity;
import com.brimerio.jktc.module.user.activity.ArchivesListActivity;
import com.brimerio.jktc.module.user.activity.ArchivesSociologyActivity;
import com.brimerio.jktc.module.user.activity.ECGReportsActivity;
import com.brimerio.jktc.module.user.activity.FamilyMembersAcitivty;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.module.user.activity.MessagesActivity;
import com.brimerio.jktc.module.user.activity.MonthReportsActivity;
import com.brimerio.jktc.module.user.activity.SelfTestReportsActivity;
import com.brimerio.jktc.module.user.activity.SuggestionFeedBackActivity;
import com.brimerio.jktc.module.user.activity.UserInfoActivity;
import com.brimerio.jktc.module.user.activity.WatchReportsActivity;
import com.brimerio.jktc.module.user.adapter.MineBindDevicesAdapter;
import com.brimerio.jktc.module.user.mvp.contract.MineContract;
import com.brimerio.jktc.module.user.mvp.presenter.MinePresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.ShareDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.List;

/**
 * MVP fragment whose presenter comes from getPresenter and whose layout comes from
 * getContentViewId; every view field below is injected by ButterKnife from that layout.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.view_Hint)
    View mViewHint;
    @BindView(R.id.view_update_hint)
    View mViewUpdateHint;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.iv_company_logo)
    ImageView mIvCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.ly_company_space)
    LinearLayout mLyCompanySpace;
    @BindView(R.id.tv_patient_count)
    TextView mTvPatientCount;
    @BindView(R.id.tv_follow_up)
    TextView mTvFollowUp;
    @BindView(R.id.tv_doctor)
    TextView mTvDoctor;
    @BindView(R.id.tv_lllness)
    TextView mTvLllness;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_archives_info)
    TextView mTvArchivesInfo;
    @BindView(R.id.tv_own_month_report)
    TextView mTvMonthReport;
    @BindView(R.id.tv_own_check_report)
    TextView mTvOwnCheckReport;
    @BindView(R.id.tv_hr_report)
    TextView mTvHrReport;
    @BindView(R.id.tv_zhongyi_report)
    TextView mTvZhongyiReport;
    @BindView(R.id.tv_press_report)
    TextView mTvPressReport;
    @BindView(R.id.tv_atrial_fibrillation)
    TextView mTvAtrialFibrillation;
    @BindView(R.id.tv_archives_life)
    TextView mTvArchivesLife;
    @BindView(R.id.tv_archives_medical)
    TextView mTvArchivesMedical;
    @BindView(R.id.tv_archives_sociology)
    TextView mTvArchivesSociology;
    @BindView(R.id.ly_family)
    LinearLayout mLyFamily;
    @BindView(R.id.ly_order)
    LinearLayout mLyOrder;
    @BindView(R.id.ly_account_safe)
    LinearLayout mLyAccountSafe;
    @BindView(R.id.ly_share)
    LinearLayout mLyShare;
    @BindView(R.id.ly_help)
    LinearLayout mLyHelp;
    @BindView(R.id.ly_feedback)
    LinearLayout mLyFeedback;
    @BindView(R.id.ly_check_upate)
    LinearLayout mLyCheckUpate;
    @BindView(R.id.ly_about)
    LinearLayout mLyAbout;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.settingBar_family)
    SettingBar mSettingBarFamily;
    @BindView(R.id.settingBar_order)
    SettingBar mSettingBarOrder;
    @BindView(R.id.settingBar_account_safe)
    SettingBar mSettingBarAccountSafe;
    @BindView(R.id.settingBar_share)
    SettingBar mSettingBarShare;
    @BindView(R.id.settingBar_help)
    SettingBar mSettingBarHelp;
    @BindView(R.id.settingBar_check_feedback)
    SettingBar mSettingBarCheckFeedback;
    @BindView(R.id.settingBar_about)
    SettingBar mSettingBarAbout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created with no data in initRecyclerView and replaced wholesale in
     * getMineBindDevicesSuccess; initEvent and the presenter callbacks both assume it already
     * exists.
     */
    MineBindDevicesAdapter mAdapter;

    final String H5_YOUZAN_ORDER = "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all";
    /**
     * Last value passed to setMsgRedHintVisibility, kept so onResume can reapply it; -1 means no
     * value has been set yet, 0 shows the dot and any other value hides it.
     */
    int redHintVisibility = -1;

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initEvent() {
        // The last cell of the grid always opens the full device list, whatever its data; every
        // other cell opens that device's detail. With 3 items, position 2 opens DevicesActivity
        // and positions 0 and 1 open detail screens.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            MineBindDevicesItemBean item = mAdapter.getItem(position);
            if (position == baseQuickAdapter.getItemCount() - 1) {
                ActivityUtils.startActivity(DevicesActivity.class);
            } else {
                DeviceDetailActivity.start(item.getDeviceId(), item.getDeviceName(), false, item.getDeviceType());
            }
        });
    }

    /**
     * Public so other code can force a reload; both requests run independently, and their results
     * arrive later through the success and failure callbacks.
     */
    public void onRefresh() {
        mPresenter.getMineBindDevices();
        mPresenter.getCompanySpace();
    }

    @Override
    public void onResume() {
        // Runs on every return to this page, so the profile, message dot, devices, company section
        // and update dot reflect changes made on other screens.
        super.onResume();
        setUserInfo();
        // Skipped until a value has been stored, so the dot keeps its layout default on the first
        // resume.
        if (redHintVisibility != -1) {
            setMsgRedHintVisibility(redHintVisibility);
        }
        onRefresh();
        setVersionInfo();
    }

    /**
     * The version text is rebuilt each time; the update dot appears only while the upgrade library
     * holds upgrade info and is hidden otherwise.
     */
    private void setVersionInfo() {
        mTvVersion.setText("当前版本" + AppUtils.getAppVersionName());
        if (Beta.getUpgradeInfo() != null) {
            mViewUpdateHint.setVisibility(View.VISIBLE);
        } else {
            mViewUpdateHint.setVisibility(View.GONE);
        }
    }

    /**
     * Public so other screens can push a fresh profile here; with no cached user the name and
     * avatar are left unchanged.
     */
    public void setUserInfo() {
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String logo = userInfo.getLogo();
        String userName = userInfo.getUserName();
        if (StringUtils.isEmpty(userName)) {
            mTvName.setText("");
        } else {
            // A name that matches the simple mobile pattern is masked by keeping its first 3 and
            // last 4 characters, e.g. 13812345678 becomes 138****5678; any other name is shown in
            // full.
            if (RegexUtils.isMobileSimple(userName)) {
                mTvName.setText(userName.substring(0, 3) + "****" + userName.substring(7, 11));
            } else {
                mTvName.setText(userName);
            }
        }
        // The default head image is used both while loading and when the logo cannot be loaded,
        // e.g. when it is empty.
        GlideUtils.setCircleImage(logo, mIvHead, R.mipmap.icon_head_default, R.mipmap.icon_head_default);
    }

    private void initRecyclerView(){
        mAdapter = new MineBindDevicesAdapter(null);
        // Four devices per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * May be called before the views are bound or after they are gone; the value is stored first,
     * so a later onResume can apply it even if the view was null now.
     */
    public void setMsgRedHintVisibility(int visibility) {
        redHintVisibility = visibility;
        if (mViewHint != null) {
            mViewHint.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One handler for every clickable entry on the page; each id maps to exactly one action, and
     * unknown ids fall through to the default case and do nothing.
     */
    @OnClick({R.id.iv_head, R.id.iv_msg, R.id.ly_about, R.id.ly_account_safe,
            R.id.ly_check_upate, R.id.ly_company_space, R.id.ly_family, R.id.ly_feedback,
            R.id.ly_help, R.id.ly_share, R.id.tv_archives_life, R.id.tv_archives_medical,
            R.id.tv_archives_sociology, R.id.tv_atrial_fibrillation, R.id.tv_doctor, R.id.tv_follow_up,
            R.id.tv_hr_report, R.id.tv_lllness, R.id.tv_logout, R.id.tv_own_check_report,
            R.id.tv_own_month_report, R.id.tv_press_report, R.id.tv_zhongyi_report, R.id.tv_archives_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                ActivityUtils.startActivity(MessagesActivity.class);
                break;
            case R.id.iv_head:
            // The avatar and the archive-info entry both lead to the same profile editor.
            case R.id.tv_archives_info:
                ActivityUtils.startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_own_month_report:
                ActivityUtils.startActivity(MonthReportsActivity.class);
                break;
            case R.id.tv_hr_report:
                // The three report entries share one screen and differ only by the ecgType extra:
                // 1, 2 or 3.
                startECGReportsActivity(1);
                break;
            case R.id.tv_press_report:
                startECGReportsActivity(2);
                break;
            case R.id.tv_atrial_fibrillation:
                startECGReportsActivity(3);
                break;
            case R.id.tv_zhongyi_report:
                ActivityUtils.startActivity(WatchReportsActivity.class);
                break;
            case R.id.tv_lllness:
                ActivityUtils.startActivity(PatientRecordAdd.class);
                break;
            case R.id.tv_own_check_report:
                ActivityUtils.startActivity(SelfTestReportsActivity.class);
                break;
            case R.id.tv_doctor:
                ActivityUtils.startActivity(MineDoctorActivity.class);
                break;
            case R.id.tv_follow_up:
                ActivityUtils.startActivity(MineFollowUpActivity.class);
                break;
            case R.id.ly_family:
                FamilyMembersAcitivty.start(getContext(), false);
                break;
            case R.id.ly_check_upate:
                // Asks the upgrade library to run a check now; the result is handled by that
                // library, not by this fragment.
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ly_about:
                ActivityUtils.startActivity(AboutWeActivity.class);
                break;
            case R.id.ly_account_safe:
                ActivityUtils.startActivity(AccountSafeActivity.class);
                break;
            case R.id.ly_feedback:
                ActivityUtils.startActivity(SuggestionFeedBackActivity.class);
                break;
            case R.id.ly_help:
                WebActivity.start(getContext(), "https://health.example/v2.0/helpdesc/helpdesc.html");
                break;
            case R.id.ly_share:
                // Share content is taken from the presenter at the moment of the click and shown
                // in a dialog owned by this fragment's child fragment manager.
                new ShareDialog(mPresenter.getShareAPPInfo()).show(getChildFragmentManager());
                break;
            case R.id.tv_archives_life:
                // The life-habit and medical-history entries open the same list screen with
                // categoryId 1 or 2 plus a title for its header.
                Intent i = new Intent(getActivity(), ArchivesListActivity.class);
                i.putExtra("categoryId", 1);
                i.putExtra("title", "生活习惯");
                ActivityUtils.startActivity(i);
                break;
            case R.id.tv_archives_medical:
                Intent i1 = new Intent(getActivity(), ArchivesListActivity.class);
                i1.putExtra("categoryId", 2);
                i1.putExtra("title", "病史");
                ActivityUtils.startActivity(i1);
                break;
            case R.id.tv_archives_sociology:
                ActivityUtils.startActivity(ArchivesSociologyActivity.class);
                break;
            case R.id.tv_logout:
                // Logout starts only after the user confirms; the loading dialog is shown before
                // the request, and logOutSuccess then opens the login screen.
                WidgetHelper.showConfirmDialog(getActivity(), "确定退出？", v -> {
                    showLoadingDialog();
                    mPresenter.logOut();
                });
                break;
            case R.id.ly_company_space:
                WebActivity.start(getContext(), "https://health.example/v2.0/ans/");
                break;
            default:
                break;
        }
    }

    /**
     * Shared launcher for the three report entries; the receiving screen reads the type from the
     * "ecgType" extra.
     */
    private void startECGReportsActivity(int ecgType) {
        Intent intent = new Intent(getContext(), ECGReportsActivity.class);
        intent.putExtra("ecgType", ecgType);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void getMineBindDevicesSuccess(List<MineBindDevicesItemBean> mineBindDevicesItemBeans) {
        // Replaces the whole list, so the last-position rule in initEvent applies to the new data.
        mAdapter.setNewData(mineBindDevicesItemBeans);
    }

    @Override
    public void logOutSuccess() {
        ActivityUtils.startActivity(LoginRegistActivity.class);
    }

    @Override
    public void getCompanySpaceSuccess(CompanySpaceBean bean) {
        // On success the logo, the name and the section's visibility are all set together;
        // getCompanySpaceFail hides the section again, so it always shows the result of the latest
        // request.
        GlideUtils.setCircleImage(bean.getTenantLogo(), mIvCompanyLogo);
        mTvCompanyName.setText(bean.getName());
        mLyCompanySpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCompanySpaceFail() {
        mLyCompanySpace.setVisibility(View.GONE);
    }
}
