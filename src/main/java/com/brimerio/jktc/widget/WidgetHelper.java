/*
 * Static factory helpers, built on the shared WidgetHelper base, for the app's pickers and
 * dialogs. The picker methods build a TimePickerView or OptionsPickerView with the common cancel
 * and submit colors and return it without showing it, so the caller must show it. Selections reach
 * the listener that was passed in. The dialog methods build CircleDialog instances and show them
 * at once through the activity's support FragmentManager, which is why they take a
 * FragmentActivity rather than a plain Context.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.brimerio.jktc.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WidgetHelper extends com.brimerio.biz.common.widget.WidgetHelper {

    static volatile WidgetHelper widgetHelper;

    /**
     * Birthday picker limited to dates from 1 January 1900 (Calendar months are 0-based) up to the
     * current moment. Only the year, month and day wheels are shown.
     */
    public static TimePickerView createBirthdayPickerView(Context context, String birthday, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Parses birthday with the yyyy-MM-dd pattern. When no Date results (null), the wheels
        // start at today; for example, "1990-05-20" starts them on 20 May 1990.
        Date birthdayDate = TimeUtils.string2Date(birthday, "yyyy-MM-dd");
        if (birthdayDate != null) {
            selectedDate.setTime(birthdayDate);
        }
        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.color888888))
                .setSubmitColor(context.getResources().getColor(R.color.color555555))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        return pvTime;
    }

    /**
     * Single-column options picker whose wheel starts at the first entry equal to pPickerValue and
     * falls back to index 0 when nothing matches. For example, the list [A, B, C] with the value
     * "B" selects index 1.
     */
    public static OptionsPickerView createSinglePickerView(List<String> pPickerList, String pPickerValue, Context context, OnOptionsSelectListener listener) {

        int index = 0;
        for (int i = 0; i < pPickerList.size(); i++) {
            if (pPickerList.get(i).equals(pPickerValue)) {
                index = i;
                break;
            }
        }

        OptionsPickerView pOptionPickerView = new OptionsPickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.color888888))
                .setSubmitColor(context.getResources().getColor(R.color.color555555))
                .setSubCalSize(15)
                .setTextColorCenter(context.getResources().getColor(R.color.colorBlack))
                .setTextColorOut(context.getResources().getColor(R.color.color888888))
                .setSelectOptions(index, 0, 0)
                .isCenterLabel(true)
                .build();
        // The items are attached after build() as an unlinked picker, with only the first column
        // filled.
        pOptionPickerView.setNPicker(pPickerList, null, null);
        return pOptionPickerView;
    }

    /**
     * Delegates to the four-argument overload with a literal title and no click listener.
     */
    public static void showTipsDialog(FragmentActivity activity, String content) {
        showTipsDialog(activity, "提示", content, null);
    }

    public static void showTipsDialog(FragmentActivity activity, String title, String content) {
        showTipsDialog(activity, title, content, null);
    }

    /**
     * Unlike the other tips overloads, this one takes its title and button text from string
     * resources. setCancelable(false) stops the back key from dismissing the dialog, and outside
     * touches are ignored, so only the single positive button is offered.
     */
    public static void showTipsDialog(FragmentActivity activity, String content, View.OnClickListener listener) {
        String tips = activity.getResources().getString(R.string.hint_dialog_common_title);
        String sure = activity.getResources().getString(R.string.hint_dialog_common_btn_text);
        new CircleDialog.Builder()
                .setText(content)
                .setTitle(tips)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositive(sure, listener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Same non-cancelable, single-button dialog, but with a title supplied by the caller. The
     * listener may be null, which is what the shorter overloads pass.
     */
    public static void showTipsDialog(FragmentActivity activity, String title, String content, View.OnClickListener listener) {
        String sure = activity.getResources().getString(R.string.hint_dialog_common_btn_text);
        new CircleDialog.Builder()
                .setText(content)
                .setTitle(title)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositive(sure, listener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Two-button confirm dialog with a literal title and positive text. The negative button gets
     * no listener, so only a positive tap reaches listener.
     */
    public static void showConfirmDialog(FragmentActivity activity, String content, View.OnClickListener listener) {
        showConfirmDialog(activity, "提示", content, "确定", listener);
    }

    /**
     * Unlike the tips dialogs, these never call setCancelable, so back-key behaviour follows
     * CircleDialog's default. Only outside taps are blocked.
     */
    public static void showConfirmDialog(FragmentActivity activity, String content, String sureBtU, View.OnClickListener listener) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText(content)
                .setCanceledOnTouchOutside(false)
                .setNegative("取消", null)
                .setPositive(sureBtU, listener)
                .show(activity.getSupportFragmentManager());
    }

    public static void showConfirmDialog(FragmentActivity activity, String title, String content, String sureBtU, View.OnClickListener listener) {
        new CircleDialog.Builder()
                .setTitle(title)
                .setText(content)
                .setCanceledOnTouchOutside(false)
                .setNegative("取消", null)
                .setPositive(sureBtU, listener)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Picks year through minute (seconds hidden) between 1 January 2019 and the current moment,
     * starting at now.
     */
    public static TimePickerView createTimePickerViewYMDHM(Context context, OnTimeSelectListener listener) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        // The dimension is read in pixels and converted back to sp for the builder; for example,
        // 48 px at a scaled density of 3 gives 16. Both sizes come from the same resource.
        int textSize = SizeUtils.px2sp(context.getResources().getDimensionPixelOffset(R.dimen.sp_16));
        int subCalSize = SizeUtils.px2sp(context.getResources().getDimensionPixelOffset(R.dimen.sp_16));

        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.color888888))
                .setSubmitColor(context.getResources().getColor(R.color.color555555))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(textSize)
                .setSubCalSize(subCalSize)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        return pvTime;
    }


}
