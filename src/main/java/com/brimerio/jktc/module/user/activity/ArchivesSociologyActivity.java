/*
 * Loads, shows and edits six fields of a sociology record. At start the screen shows a loading
 * view and asks the presenter for the record. getSociologySuccess then shows the content and
 * copies each non-empty field into its SettingBar. Tapping a bar opens a single-choice picker
 * built from a string-array resource; a choice is written into the held bean and the whole bean is
 * sent to the presenter to save. The save callback fetches the record again, so the bars are
 * refreshed from returned data rather than from the local choice, and choices are discarded until
 * a non-empty record has loaded.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ArchivesSociologyBean;
import com.brimerio.jktc.module.user.mvp.contract.ArchivesSociologyContract;
import com.brimerio.jktc.module.user.mvp.presenter.ArchivesSociologyPresenter;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 社会学
 */
public class ArchivesSociologyActivity extends BaseMvpActivity<ArchivesSociologyPresenter> implements ArchivesSociologyContract.View {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.settingBar_marriage)
    SettingBar mSettingBarMarriage;
    @BindView(R.id.settingBar_profession)
    SettingBar mSettingBarProfession;
    @BindView(R.id.settingBar_trade)
    SettingBar mSettingBarTrade;
    @BindView(R.id.settingBar_living)
    SettingBar mSettingBarLiving;
    @BindView(R.id.settingBar_income)
    SettingBar mSettingBarIncome;
    @BindView(R.id.settingBar_education)
    SettingBar mSettingBarEducation;
    @BindView(R.id.contentLoad)
    LinearLayout mContentLoad;

    /**
     * Record last delivered by getSociologySuccess, shared with every picker listener. Each picker
     * edits it in place and saves the whole object, so one change carries the other five fields
     * along unchanged. It stays null until a non-empty record arrives.
     */
    ArchivesSociologyBean sociologyBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sociology;
    }

    /**
     * Holds the most recently created picker; each tap on a bar replaces it with a new instance.
     */
    OptionsPickerView pickerView;

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    /**
     * The content container is the view that the loading and success states are applied to.
     */
    @Override
    protected View getLoadView() {
        return mContentLoad;
    }


    @Override
    protected ArchivesSociologyPresenter getPresenter() {
        return new ArchivesSociologyPresenter();
    }


    @Override
    protected void initView() {
        // Load handling is set up before the record is requested; the answer returns through
        // getSociologySuccess.
        super.initLoadService();
        mPresenter.getSociology();

    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state lasts until getSociologySuccess calls showSuccessView.
        showLoadingView();
    }


    @Override
    public void getSociologySuccess(ArchivesSociologyBean sociologyBean) {
        // The success view is shown before the empty check, so an empty response still ends the
        // loading state; in that case the bars keep their text and sociologyBean keeps its
        // previous value.
        showSuccessView();
        if ( ObjectUtils.isEmpty(sociologyBean) )
            return;
        this.sociologyBean = sociologyBean;
        // Null or empty values are skipped rather than written, so such a bar keeps whatever text
        // it already showed.
        if ( !StringUtils.isEmpty(sociologyBean.getMarriage()) )
            mSettingBarMarriage.setRightText(sociologyBean.getMarriage());
        if ( !StringUtils.isEmpty(sociologyBean.getProfession()) )
            mSettingBarProfession.setRightText(sociologyBean.getProfession());
        if ( !StringUtils.isEmpty(sociologyBean.getTrade()) )
            mSettingBarTrade.setRightText(sociologyBean.getTrade());
        if ( !StringUtils.isEmpty(sociologyBean.getLiving()) )
            mSettingBarLiving.setRightText(sociologyBean.getLiving());
        if ( !StringUtils.isEmpty(sociologyBean.getIncome()) )
            mSettingBarIncome.setRightText(sociologyBean.getIncome());
        if ( !StringUtils.isEmpty(sociologyBean.getEducation()) )
            mSettingBarEducation.setRightText(sociologyBean.getEducation());

    }

    /**
     * The aBoolean result is not inspected. Re-fetching the record is the only way a picked option
     * reaches the bars, since the picker listeners never set bar text themselves.
     */
    @Override
    public void saveSocilogy(Boolean aBoolean) {
        mPresenter.getSociology();
    }

    /**
     * One handler serves all six bars; it switches on the clicked view's id and builds a picker
     * for the matching field.
     */
    @OnClick({R.id.settingBar_marriage, R.id.settingBar_profession, R.id.settingBar_trade,
            R.id.settingBar_living, R.id.settingBar_income, R.id.settingBar_education})
    public void onViewClicked(View view) {
        switch ( view.getId() ) {

            case R.id.settingBar_marriage:
                // Options come from a string-array resource, and the bar's currently shown text is
                // passed along as the current value.
                List<String> marriageArray = Arrays.asList(getResources().getStringArray(R.array.marriageArray));
                pickerView = WidgetHelper.createSinglePickerView(marriageArray,
                        mSettingBarMarriage.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 is an index into the option list; out-of-range values
                                // are ignored. With four entries, only 0 to 3 pass.
                                if ( options1 >= 0 && options1 < marriageArray.size() ) {
                                    String marriage = marriageArray.get(options1);
                                    // If no record has loaded yet, the choice is dropped: nothing
                                    // is saved and the bar is unchanged.
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setMarriage(marriage);
                                    // The bar is not updated here; its text changes only after
                                    // saveSocilogy re-fetches the record.
                                    mPresenter.saveSociology(sociologyBean);
                                }

                            }
                        });
                pickerView.show();
                break;
            case R.id.settingBar_profession:
                List<String> professionArray = Arrays.asList(getResources().getStringArray(R.array.professionArray));
                pickerView = WidgetHelper.createSinglePickerView(professionArray,
                        mSettingBarProfession.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same index check, null-record guard and save-then-refetch flow
                                // as the marriage picker, applied to the profession field.
                                if ( options1 >= 0 && options1 < professionArray.size() ) {
                                    String text = professionArray.get(options1);
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setProfession(text);
                                    mPresenter.saveSociology(sociologyBean);
                                }

                            }
                        });
                pickerView.show();
                break;
            case R.id.settingBar_trade:
                List<String> tradeArray = Arrays.asList(getResources().getStringArray(R.array.tradeArray));
                pickerView = WidgetHelper.createSinglePickerView(tradeArray,
                        mSettingBarTrade.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same flow for the trade field; the index is checked against the
                                // list the picker was built from.
                                if ( options1 >= 0 && options1 < tradeArray.size() ) {
                                    String text = tradeArray.get(options1);
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setTrade(text);
                                    mPresenter.saveSociology(sociologyBean);
                                }
                            }
                        });
                pickerView.show();
                break;
            case R.id.settingBar_living:
                List<String> livingArray = Arrays.asList(getResources().getStringArray(R.array.livingArray));
                pickerView = WidgetHelper.createSinglePickerView(livingArray,
                        mSettingBarLiving.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same flow for the living field.
                                if ( options1 >= 0 && options1 < livingArray.size() ) {
                                    String text = livingArray.get(options1);
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setLiving(text);
                                    mPresenter.saveSociology(sociologyBean);
                                }
                            }
                        });
                pickerView.show();
                break;
            case R.id.settingBar_income:
                List<String> incomeArray = Arrays.asList(getResources().getStringArray(R.array.incomeArray));
                pickerView = WidgetHelper.createSinglePickerView(incomeArray,
                        mSettingBarIncome.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same flow for the income field.
                                if ( options1 >= 0 && options1 < incomeArray.size() ) {
                                    String text = incomeArray.get(options1);
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setIncome(text);
                                    mPresenter.saveSociology(sociologyBean);
                                }
                            }
                        });
                pickerView.show();
                break;
            case R.id.settingBar_education:
                List<String> educationArray = Arrays.asList(getResources().getStringArray(R.array.educationArray));
                // The list given to the picker is read from the same resource as educationArray,
                // so an index chosen here lines up with educationArray.
                pickerView = WidgetHelper.createSinglePickerView(Arrays.asList(getResources().getStringArray(R.array.educationArray)),
                        mSettingBarEducation.getRightView().getText().toString(),
                        this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same flow for the education field.
                                if ( options1 >= 0 && options1 < educationArray.size() ) {
                                    String text = educationArray.get(options1);
                                    if ( ObjectUtils.isEmpty(sociologyBean) )
                                        return;
                                    sociologyBean.setEducation(text);
                                    mPresenter.saveSociology(sociologyBean);
                                }
                            }
                        });
                pickerView.show();
                break;
        }
    }
}
