/*
 * Connects each view field of SleepDetailFragment to the view with the matching id under a root
 * view, and nulls them again on unbind. The ids and types here must agree with the BindView
 * annotations and with the layout, or the fragment's fields will not be usable.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.SleepQualityView;

public class SleepDetailFragment_ViewBinding implements Unbinder {
    private SleepDetailFragment target;

    /**
     * Each lookup is required: when an id is absent or its view has another type,
     * findRequiredViewAsType throws, naming the field from the quoted description.
     */
    public SleepDetailFragment_ViewBinding(SleepDetailFragment target, View source) {
        this.target = target;

        target.mTvValueHour = Utils.findRequiredViewAsType(source, R.id.tv_value_hour, "field 'mTvValueHour'", TextView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mLyTime = Utils.findRequiredViewAsType(source, R.id.ly_time, "field 'mLyTime'", LinearLayout.class);
        target.mTvDeepValue = Utils.findRequiredViewAsType(source, R.id.tv_deep_value, "field 'mTvDeepValue'", TextView.class);
        target.mTvShallowValue = Utils.findRequiredViewAsType(source, R.id.tv_shallow_value, "field 'mTvShallowValue'", TextView.class);
        target.mTvQucikValue = Utils.findRequiredViewAsType(source, R.id.tv_qucik_value, "field 'mTvQucikValue'", TextView.class);
        target.mTvWakeValue = Utils.findRequiredViewAsType(source, R.id.tv_wake_value, "field 'mTvWakeValue'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mLySleepDesc = Utils.findRequiredViewAsType(source, R.id.ly_sleep_desc, "field 'mLySleepDesc'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mSleepQualityView = Utils.findRequiredViewAsType(source, R.id.sleepQualityView, "field 'mSleepQualityView'", SleepQualityView.class);
    }

    @Override
    public void unbind() {
        SleepDetailFragment target = this.target;
        // target is cleared first, so a second unbind call fails here instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValueHour = null;
        target.mTvEmpty = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mLyTime = null;
        target.mTvDeepValue = null;
        target.mTvShallowValue = null;
        target.mTvQucikValue = null;
        target.mTvWakeValue = null;
        target.mTvDesc = null;
        target.mLySleepDesc = null;
        target.mNestedScrollView = null;
        target.mSleepQualityView = null;
    }
}
