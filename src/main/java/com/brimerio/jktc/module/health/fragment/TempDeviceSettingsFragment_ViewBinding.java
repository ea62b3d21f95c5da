/*
 * Connects the settings fragment's fields to views in the inflated layout and routes clicks on
 * four of those views to one handler. The constructor looks up each view by id, casts it and
 * stores it on the target. For tv_temp, tv_average_time, tv_ring_name and tv_ring_duration it also
 * keeps its own reference and installs a click listener that forwards to target.onViewClicked,
 * which must tell the views apart by the View it receives. unbind may run only once after
 * construction; it nulls the target's fields and detaches the four listeners.
 */
package com.brimerio.jktc.module.health.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimerio.jktc.R;

public class TempDeviceSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as released, so a second unbind fails.
     */
    private TempDeviceSettingsFragment target;

    /**
     * Held only so unbind can remove the click listeners these four views received, because unbind
     * has already nulled the target's typed fields by that point.
     */
    private View tvTempView;
    private View tvAverageTimeView;
    private View tvRingNameView;
    private View tvRingDurationView;

    public TempDeviceSettingsFragment_ViewBinding(final TempDeviceSettingsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the layout
        // lacks the id, so a layout change fails here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_temp, "field 'mTvTemp' and method 'onViewClicked'");
        target.mTvTemp = Utils.castView(view, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        tvTempView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // fully handled on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step, and this class keeps no
        // reference to them.
        target.mTvAverageTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_average_time_desc, "field 'mTvAverageTimeDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_average_time, "field 'mTvAverageTime' and method 'onViewClicked'");
        target.mTvAverageTime = Utils.castView(view, R.id.tv_average_time, "field 'mTvAverageTime'", TextView.class);
        tvAverageTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mCheckboxRing = Utils.findRequiredViewAsType(source, R.id.checkbox_ring, "field 'mCheckboxRing'", CheckBox.class);
        target.mCheckboxSms = Utils.findRequiredViewAsType(source, R.id.checkbox_sms, "field 'mCheckboxSms'", CheckBox.class);
        target.mTvRingSetting = Utils.findRequiredViewAsType(source, R.id.tv_ring_setting, "field 'mTvRingSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ring_name, "field 'mTvRingName' and method 'onViewClicked'");
        target.mTvRingName = Utils.castView(view, R.id.tv_ring_name, "field 'mTvRingName'", TextView.class);
        tvRingNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ring_duration, "field 'mTvRingDuration' and method 'onViewClicked'");
        target.mTvRingDuration = Utils.castView(view, R.id.tv_ring_duration, "field 'mTvRingDuration'", TextView.class);
        tvRingDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvRingDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_ring_duration_title, "field 'mTvRingDurationTitle'", TextView.class);
        target.mTvRingDurationDesc = Utils.findRequiredViewAsType(source, R.id.tv_ring_duration_desc, "field 'mTvRingDurationDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        TempDeviceSettingsFragment target = this.target;
        // Guards against a second unbind, which would otherwise run with no target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTemp = null;
        target.mTvAverageTimeDesc = null;
        target.mTvAverageTime = null;
        target.mCheckboxRing = null;
        target.mCheckboxSms = null;
        target.mTvRingSetting = null;
        target.mTvRingName = null;
        target.mTvRingDuration = null;
        target.mTvRingDurationTitle = null;
        target.mTvRingDurationDesc = null;

        // Detaching the listeners lets the views drop the anonymous listeners, which hold the
        // fragment through target.
        tvTempView.setOnClickListener(null);
        tvTempView = null;
        tvAverageTimeView.setOnClickListener(null);
        tvAverageTimeView = null;
        tvRingNameView.setOnClickListener(null);
        tvRingNameView = null;
        tvRingDurationView.setOnClickListener(null);
        tvRingDurationView = null;
    }
}
