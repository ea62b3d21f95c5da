/*
 * Connects each view field of SleepFragment to the view with the matching id under a root view,
 * and nulls those fields again on unbind.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.noober.background.view.BLLinearLayout;
import com.brimerio.jktc.R;
import com.zhouyou.view.segmentedbar.SegmentedBarView;

public class SleepFragment_ViewBinding implements Unbinder {
    private SleepFragment target;

    /**
     * Each lookup throws when its id is missing or its view has another type.
     */
    public SleepFragment_ViewBinding(SleepFragment target, View source) {
        this.target = target;

        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mSegmentedBarView = Utils.findRequiredViewAsType(source, R.id.segmentedBarView, "field 'mSegmentedBarView'", SegmentedBarView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mLyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", BLLinearLayout.class);
        target.mLyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'mLyEmpty'", BLLinearLayout.class);
    }

    @Override
    public void unbind() {
        SleepFragment target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mSegmentedBarView = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mLyContent = null;
        target.mLyEmpty = null;
    }
}
