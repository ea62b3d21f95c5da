/*
 * Shows the signed-in user's profile (avatar, name, sex, birthday, height, weight and a derived
 * BMI) and sends each edit to the right place. Initial values come from the UserInfoHelper copy of
 * the user. Name, height and weight are edited in separate screens whose results come back through
 * onActivityResult. Sex and birthday are picked on this screen and sent through the presenter, and
 * their bar changes only when updateUserInfoSuccess reports back. A new avatar is picked and
 * cropped with Matisse, uploaded by the presenter and shown once uploadHeadSuccess delivers its
 * URL.
 */
package com.brimerio.jktc.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.bean.UserInfoBean;
import com.brimerio.jktc.module.user.mvp.contract.UserInfoContract;
import com.brimerio.jktc.module.user.mvp.presenter.UserInfoPresenter;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.RadioDialog;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.Date;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View{

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.settingBar_name)
    SettingBar mSettingBarName;
    @BindView(R.id.settingBar_sex)
    SettingBar mSettingBarSex;
    @BindView(R.id.settingBar_birthday)
    SettingBar mSettingBarBirthday;
    @BindView(R.id.settingBar_height)
    SettingBar mSettingBarHeight;
    @BindView(R.id.settingBar_weight)
    SettingBar mSettingBarWeight;
    @BindView(R.id.settingBar_BMI)
    SettingBar mSettingBarBMI;
    @BindView(R.id.contentLoad)
    LinearLayout mContentLoad;

    /**
     * Request codes for the editor screens. onActivityResult tells replies apart by these values
     * together with REQUEST_CODE_CHOOSE_IMG, so all four must stay distinct.
     */
    int REQUEST_CODE_UPDATE_NAME = 1;
    int REQUEST_CODE_UPDATE_HEIGHT = 2;
    int REQUEST_CODE_UPDATE_WEIGHT = 3;

    public static final String KEY_NAME = "name";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";

    /**
     * Update kinds passed to the presenter with each change. updateUserInfoSuccess acts only on
     * UPDATETYPE_SEX and UPDATETYPE_BIRTHDAY and ignores the rest.
     */
    public static final int UPDATETYPE_NAME = 1;
    public static final int UPDATETYPE_BIRTHDAY = 2;
    public static final int UPDATETYPE_HEIGHT = 3;
    public static final int UPDATETYPE_WEIGHT = 4;
    public static final int UPDATETYPE_STEP = 5;
    public static final int UPDATETYPE_SEX = 6;
    public static final int UPDATETYPE_HEAD = 7;

    private static final int REQUEST_CODE_CHOOSE_IMG = 4;

    /**
     * Built once in initView and shown on each birthday tap.
     */
    TimePickerView mPvBirhtday;
    /**
     * Index 0 stands for gender 1 (sent as "1") and index 1 for gender 0. initView, the sex dialog
     * and updateUserInfoSuccess all rely on this order.
     */
    String[] sexArray = {"男", "女"};

    /**
     * Index into sexArray of the last sex the server accepted on this screen, or -1 until one has
     * been saved. When set, it overrides reading the label back from the bar.
     */
    int checkedPosition = -1;

    @Override
    protected UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // If no user info is cached, every bar keeps its layout text and the BMI bar is left as it
        // is.
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        if(userInfo != null ){
            GlideUtils.setImage(userInfo.getLogo(),mIvHead,R.mipmap.icon_head_default);
            mSettingBarBirthday.setRightText(userInfo.getBirthday());
            // Any gender other than 1 is shown with the second label.
            mSettingBarSex.setRightText(userInfo.getGender()==1?"男":"女");
            mSettingBarHeight.setRightText(userInfo.getHeight()+"cm");
            mSettingBarWeight.setRightText(userInfo.getWeight()+"kg");
            mSettingBarName.setRightText(userInfo.getUserName());
            getBMI();
        }

        // Runs after the bars are filled because the picker takes its starting date from the
        // birthday bar's text.
        initTimePickerView();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Weight and height come from the cached user info, not from the bars, and BMI = weight /
     * (height in metres)^2. For 170 cm and 65 kg: 1.7^2 = 2.89 and 65 / 2.89 = 22.49…, shown as
     * "22.5". The arithmetic uses doubles, so a height of 0 gives Infinity, or NaN if weight is
     * also 0, instead of throwing.
     */
    private void getBMI() {
        UserInfoBean userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo == null) return;
        Double weight = (double) userInfo.getWeight();
        String heightStr = String.valueOf(userInfo.getHeight());
        Double height = Double.parseDouble(heightStr);
        Double dy = height / 100;
        Double bmi = weight/ Math.pow(dy,2);
        // One decimal place. String.format uses the default locale, so the separator may be a
        // comma.
        mSettingBarBMI.setRightText(String.format("%.1f",bmi));
    }

    private void initTimePickerView() {

        String currentDate = mSettingBarBirthday.getRightView().getText().toString();
        LogUtils.e(currentDate);
        mPvBirhtday = WidgetHelper.createBirthdayPickerView(this, currentDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The presenter receives the date as "yyyy-MM-dd". The bar shows it only after
                // updateUserInfoSuccess returns it.
                String dateStr = TimeUtils.date2String(date, "yyyy-MM-dd");
                showLoadingDialog();
                mPresenter.updateUserInfo(dateStr, UPDATETYPE_BIRTHDAY);

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @OnClick({R.id.ly_head,R.id.settingBar_name, R.id.settingBar_sex, R.id.settingBar_birthday, R.id.settingBar_height, R.id.settingBar_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_head:
                startMatisse();
                break;
            case R.id.settingBar_name:
                // The current name goes to the editor as its starting value, and the edited name
                // is expected back under the same KEY_NAME.
                String name = mSettingBarName.getRightView().getText().toString();
                startActivity(KEY_NAME,name, UpdateNameActivity.class,REQUEST_CODE_UPDATE_NAME);
                break;
            case R.id.settingBar_sex:
                KeyboardUtils.hideSoftInput(this);
                // Preselects the current sex in the dialog.
                int position = getCheckedSexPostion();
                LogUtils.e("position>>" + position);
                new RadioDialog<>(RadioDialog.getData(sexArray, position))
                        .setOnItemClickListener(new RadioDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CheckedBean checkedBean = (CheckedBean)adapter.getItem(position);
                                String sex = checkedBean.getText();
                                showLoadingDialog();
                                // The first label is sent as "1" and any other label as "0".
                                mPresenter.updateUserInfo(sex.equals("男") ? "1" : "0", UPDATETYPE_SEX);
                            }
                        }).show(getSupportFragmentManager());
                break;
            case R.id.settingBar_birthday:
                mPvBirhtday.show();
                break;
            case R.id.settingBar_height:
                String height = mSettingBarHeight.getRightView().getText().toString();
                // The unit suffix is stripped so the editor gets only the number, e.g. "170cm"
                // becomes "170". onActivityResult adds the suffix back.
                startActivity(KEY_HEIGHT,height.replace("cm",""), UpdateHeightActivity.class,REQUEST_CODE_UPDATE_HEIGHT);
                break;
            case R.id.settingBar_weight:
                String weight = mSettingBarWeight.getRightView().getText().toString();
                startActivity(KEY_WEIGHT,weight.replace("kg",""), UpdateWeightActivity.class,REQUEST_CODE_UPDATE_WEIGHT);
                break;
        }
    }

    /**
     * Returns checkedPosition if it is set. Otherwise it matches the sex bar's text against
     * sexArray and falls back to 0 when nothing matches, for example when the bar still holds its
     * layout text.
     */
    public int getCheckedSexPostion() {
        if (checkedPosition!=-1) return checkedPosition;
        String currentSex = mSettingBarSex.getRightView().getText().toString();
        LogUtils.e(currentSex);
        for (int i = 0; i < sexArray.length; i++) {
            if (sexArray[i].equals(currentSex)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Starts cls for a result with a single string extra, so onActivityResult can match the reply
     * by requestCode.
     */
    public void startActivity(String key ,String value,Class<?> cls,int requestCode){
        Intent intent = new Intent(this, cls);
        intent.putExtra(key,value);
        ActivityUtils.startActivityForResult(this,intent,requestCode);
    }

    /**
     * Allows one image, taken from the gallery or the camera and then cropped. The result comes
     * back under REQUEST_CODE_CHOOSE_IMG.
     */
    public void startMatisse() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .originalEnable(true) // 是否可选原图
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .isCrop(true)
                .forResult(REQUEST_CODE_CHOOSE_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, or a reply with no intent, changes nothing, and BMI is not
        // recomputed in that case.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_UPDATE_NAME) {
            String name = data.getStringExtra(KEY_NAME);
            mSettingBarName.setRightText(name);
        } else if (requestCode == REQUEST_CODE_UPDATE_HEIGHT) {
            String height = data.getStringExtra(KEY_HEIGHT);
            mSettingBarHeight.setRightText(height + "cm");
        } else if (requestCode == REQUEST_CODE_UPDATE_WEIGHT) {
            String weight = data.getStringExtra(KEY_WEIGHT);
            mSettingBarWeight.setRightText(weight + "kg");
        }else if(requestCode == REQUEST_CODE_CHOOSE_IMG){
            // The cropped file's path is uploaded. The avatar is replaced only in
            // uploadHeadSuccess.
            String path = Matisse.obtainCropResult(data);
            showLoadingDialog();
            mPresenter.uploadHead(path);
        }
        // Runs for every accepted reply, though the figure comes from the cached user info rather
        // than from the values just shown on the bars.
        getBMI();
    }

    @Override
    public void updateUserInfoSuccess(String value, int updateType) {
        if (updateType == UPDATETYPE_SEX){
            // "0" shows the second label and any other value the first. checkedPosition is set to
            // the matching index so the next dialog preselects it.
            mSettingBarSex.setRightText(value.equals("0")?"女":"男");
            checkedPosition = value.equals("0") ? 1 : 0;
        }else if (updateType == UPDATETYPE_BIRTHDAY){
            mSettingBarBirthday.setRightText(value);
        }
    }

    @Override
    public void uploadHeadSuccess(String imageUrl) {
        // Shown as a circle here, while initView uses the plain setImage.
        GlideUtils.setCircleImage(imageUrl,mIvHead,R.mipmap.icon_head_default);
    }
}
