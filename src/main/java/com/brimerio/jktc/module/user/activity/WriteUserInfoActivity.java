/*
 * Collects the user's sex, birthday, height and weight on one form, checks them, and passes them
 * to the presenter for submission. initView builds a birthday picker whose callback writes the
 * chosen date into the birthday text view, and onViewClicked routes every tap: it opens the
 * picker, toggles gender, goes back, or validates and submits. The selected state of the two
 * gender views is the only record of the chosen sex. On success submitInfoSuccess opens the next
 * questionnaire screen, while back logs the user out and opens LoginRegistActivity.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.noober.background.view.BLTextView;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.mvp.contract.WriteUserInfoContract;
import com.brimerio.jktc.module.user.mvp.presenter.WriteUserInfoPresenter;
import com.brimerio.jktc.push.NotificationManager;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.brimerio.jktc.widget.WidgetHelper;

import java.util.Date;

public class WriteUserInfoActivity extends BaseMvpActivity<WriteUserInfoPresenter> implements WriteUserInfoContract.View {

    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.edt_height)
    EditText mEdtHeight;
    @BindView(R.id.edt_weight)
    EditText mEdtWeight;
    @BindView(R.id.tv_man)
    BLTextView mTvMan;
    @BindView(R.id.tv_woman)
    BLTextView mTvWoman;

    /**
     * Built once in initView and reused each time the birthday view is tapped, so it is null until
     * initView has run.
     */
    TimePickerView mPvBirhtday;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_write_userinfo;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    protected WriteUserInfoPresenter getPresenter() {
        return new WriteUserInfoPresenter();
    }


    @Override
    protected void prepare() {
        super.prepare();
        // Hands the launching intent's extras to NotificationManager so a launch from a
        // notification is reported before the form is used.
        NotificationManager.clickNotification(getIntent().getExtras());
    }

    @Override
    protected void initView() {
        initTimePickerView();
    }

    private void initTimePickerView() {
        // The callback formats the picked date as yyyy-MM-dd and writes it into mTvBirthday, which
        // is the exact text the Next button later submits.
        mPvBirhtday = WidgetHelper.createBirthdayPickerView(this, "1990-01-01", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String date2String = TimeUtils.date2String(date, "yyyy-MM-dd");
                mTvBirthday.setText(date2String);
            }
        });

    }

    @OnClick({R.id.tv_birthday, R.id.tv_woman, R.id.tv_man, R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                // Closes any keyboard left open by the height or weight fields before the picker
                // appears.
                KeyboardUtils.hideSoftInput(this);
                mPvBirhtday.show();
                break;
            case R.id.tv_woman:
                // The two gender views are made mutually exclusive by hand; Next reads only their
                // selected flags.
                mTvWoman.setSelected(true);
                mTvMan.setSelected(false);

                break;
            case R.id.tv_man:
                mTvMan.setSelected(true);
                mTvWoman.setSelected(false);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_next:
                // Checks run in the order sex, birthday, height, weight; the first failure shows a
                // toast and returns without submitting.
                if (!mTvMan.isSelected() && !mTvWoman.isSelected()) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }

                String birthday = mTvBirthday.getText().toString();
                String height = mEdtHeight.getText().toString();
                String weight = mEdtWeight.getText().toString();

                // The birthday text is only ever set by the picker callback, so empty text means
                // no date was picked.
                if (StringUtils.isEmpty(birthday)) {
                    ToastUtils.showShort("请选择生日");
                    return;
                }

                // Matches whole integers from 30 to 255 with no sign, decimals or leading zeros.
                // For example, "175" passes through 1\d\d, "255" passes through 25[0-5], and "29",
                // "256", "70.5" and "075" all fail. The same range is used for both height and
                // weight.
                String regx = "^(25[0-5]|2[0-4]\\d|1\\d\\d|[3-9]\\d)$";

                if (!RegexUtils.isMatch(regx, height)) {
                    ToastUtils.showShort("请输入正确的身高");
                    return;
                }

                if (!RegexUtils.isMatch(regx, weight)) {
                    ToastUtils.showShort("请输入正确的体重");
                    return;
                }

                // 1 for man, 0 for woman
                int sex = mTvWoman.isSelected() ? 0 : 1;

                // The dialog stays up until submitInfoSuccess dismisses it; that is the only place
                // in this class that closes it.
                showLoadingDialog();
                mPresenter.submitInfo(sex, birthday, height, weight);
                break;
        }
    }

    @Override
    public void submitInfoSuccess() {
        dismissLoadingDialog();
        ArchivesAnswerDetailActivity.start(0, "您的生活习惯", 1);
    }


    @Override
    public void onBackPressed() {
        UserInfoHelper.getInstance().logOut();
        ActivityUtils.startActivity(LoginRegistActivity.class);
    }
}
