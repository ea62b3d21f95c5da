/*
 * Binds a blood-pressure fragment's nine view fields from an inflated layout and routes taps on
 * its two device rows to the fragment's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the target. unbind reverses this by nulling those
 * fields and removing the two listeners. The binding must be built once the layout exists, and
 * unbind may run only once.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.brimerio.jktc.R;

public class BloodPressureFragment_ViewBinding implements Unbinder {
    private BloodPressureFragment target;
    /**
     * Kept so unbind can detach the click listener from the first device row, because the target's
     * field is nulled separately.
     */
    private View lyDeviceOneView;
    private View lyDeviceTwoView;

    public BloodPressureFragment_ViewBinding(final BloodPressureFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field in the quoted text if the id
        // is missing or the view has another type, so a layout change fails at bind time.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
        target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
        target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
        target.mTvDeviceOne = Utils.findRequiredViewAsType(source, R.id.tv_device_one, "field 'mTvDeviceOne'", BLTextView.class);
        // The row is both a field and a click target, so it is found once as a plain View and then
        // cast, and the same view carries the listener.
        View view = Utils.findRequiredView(source, R.id.ly_device_one, "field 'mLyDeviceOne' and method 'onViewClicked'");
        target.mLyDeviceOne = Utils.castView(view, R.id.ly_device_one, "field 'mLyDeviceOne'", LinearLayout.class);
        lyDeviceOneView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap fires one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
        target.mTvDeviceTwo = Utils.findRequiredViewAsType(source, R.id.tv_device_two, "field 'mTvDeviceTwo'", BLTextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ly_device_two, "field 'mLyDeviceTwo' and method 'onViewClicked'");
        target.mLyDeviceTwo = Utils.castView(view2, R.id.ly_device_two, "field 'mLyDeviceTwo'", LinearLayout.class);
        lyDeviceTwoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BloodPressureFragment target = this.target;
        // A second unbind call fails here instead of nulling fields on a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mLineChart = null;
        target.mLyContent = null;
        target.mLyEmpty = null;
        target.mTvDeviceOne = null;
        target.mLyDeviceOne = null;
        target.mIvImg = null;
        target.mTvDeviceTwo = null;
        target.mLyDeviceTwo = null;

        // The listeners capture the target, so they are removed to keep the views from holding on
        // to the fragment.
        lyDeviceOneView.setOnClickListener(null);
        lyDeviceOneView = null;
        lyDeviceTwoView.setOnClickListener(null);
        lyDeviceTwoView = null;
    }
}
