/*
 * Fills the @BindView-style fields of MineHandleFollowUpV2Activity with views from its layout,
 * sends clicks on eleven of them to the activity's single onViewClicked method, and undoes all of
 * this in unbind. The two-argument constructor looks up each id under source and casts the view to
 * the field's declared type. For each clickable view it keeps the view in a private field and
 * attaches a debouncing listener. The one-argument constructor uses the window's decor view as
 * source. unbind may run once: it nulls the activity's fields, detaches every stored listener and
 * drops the stored views, and a second call throws.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.jktc.R;

/**
 * Binding object whose lifetime runs from construction to unbind; the activity and its views are
 * reachable through it until unbind clears them.
 */
public class MineHandleFollowUpV2Activity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, so a null here means the bindings
     * are already cleared.
     */
    private MineHandleFollowUpV2Activity target;

    /**
     * Each of these eleven fields holds a view that received a click listener, so unbind can
     * remove that listener again; mTitlebar and mEtOther get no listener and have no field here.
     */
    private View view7f090116;
    private View view7f09010c;
    private View view7f090123;
    private View view7f09010e;
    private View view7f09010f;
    private View view7f09010d;
    private View view7f09011f;
    private View view7f090121;
    private View view7f090112;
    private View view7f090113;
    private View view7f090462;

    /**
     * Searches the decor view, so the activity's content must already be set on its window; a
     * required id missing from that tree makes the lookup fail.
     */
    public MineHandleFollowUpV2Activity_ViewBinding(MineHandleFollowUpV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is looked up; target is final because each anonymous
     * listener below captures it to call onViewClicked.
     */
    public MineHandleFollowUpV2Activity_ViewBinding(final MineHandleFollowUpV2Activity target, View source) {
        this.target = target;
        // The quoted description appears in the error Butter Knife raises if the id is missing or
        // the view is not a TitleBar.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        View view;
        // The description names both the field and the click method, so a missing et_health view
        // is reported against both uses.
        view = Utils.findRequiredView(source, R.id.et_health, "field 'mEtHealth' and method 'onViewClicked'");
        // Cast to TextView, the field's declared type, not EditText; a view of an incompatible
        // class fails here and the message names mEtHealth.
        target.mEtHealth = Utils.castView(view, R.id.et_health, "field 'mEtHealth'", TextView.class);
        view7f090116 = view;
        // All clickable views share one handler, which gets the clicked view and must tell them
        // apart by its id; the debouncing listener ignores rapid repeated taps so one tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_bloodtest, "field 'mEtBloodtest' and method 'onViewClicked'");
        target.mEtBloodtest = Utils.castView(view, R.id.et_bloodtest, "field 'mEtBloodtest'", TextView.class);
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_special, "field 'mEtSpecial' and method 'onViewClicked'");
        target.mEtSpecial = Utils.castView(view, R.id.et_special, "field 'mEtSpecial'", TextView.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_ct_direction, "field 'mEtCtDirection' and method 'onViewClicked'");
        target.mEtCtDirection = Utils.castView(view, R.id.et_ct_direction, "field 'mEtCtDirection'", TextView.class);
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_ct_place, "field 'mEtCtPlace' and method 'onViewClicked'");
        target.mEtCtPlace = Utils.castView(view, R.id.et_ct_place, "field 'mEtCtPlace'", TextView.class);
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same lookup, cast, store and listener sequence as for the fields above; the stored view
        // must be assigned before unbind can run, or unbind would dereference null.
        view = Utils.findRequiredView(source, R.id.et_complication, "field 'mEtComplication' and method 'onViewClicked'");
        target.mEtComplication = Utils.castView(view, R.id.et_complication, "field 'mEtComplication'", TextView.class);
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_paralysis, "field 'mEtParalysis' and method 'onViewClicked'");
        target.mEtParalysis = Utils.castView(view, R.id.et_paralysis, "field 'mEtParalysis'", TextView.class);
        view7f09011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_score, "field 'mEtScore' and method 'onViewClicked'");
        target.mEtScore = Utils.castView(view, R.id.et_score, "field 'mEtScore'", TextView.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_drugs, "field 'mEtDrugs' and method 'onViewClicked'");
        target.mEtDrugs = Utils.castView(view, R.id.et_drugs, "field 'mEtDrugs'", TextView.class);
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_education, "field 'mEtEducation' and method 'onViewClicked'");
        target.mEtEducation = Utils.castView(view, R.id.et_education, "field 'mEtEducation'", TextView.class);
        view7f090113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_other is bound as an EditText with no click listener, so it only takes typed text and
        // needs no stored view for unbind.
        target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
        // tv_submit goes to the same onViewClicked as the ten entry fields above, so that method
        // separates submit from field taps by view id alone.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view7f090462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the lines below can still clear the
        // activity's fields.
        MineHandleFollowUpV2Activity target = this.target;
        // A second unbind finds target already null and throws, which makes the clearing below
        // happen exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references, so any later use of these fields in
        // the activity gives a NullPointerException.
        target.mTitlebar = null;
        target.mEtHealth = null;
        target.mEtBloodtest = null;
        target.mEtSpecial = null;
        target.mEtCtDirection = null;
        target.mEtCtPlace = null;
        target.mEtComplication = null;
        target.mEtParalysis = null;
        target.mEtScore = null;
        target.mEtDrugs = null;
        target.mEtEducation = null;
        target.mEtOther = null;
        target.mTvSubmit = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // still holds the activity through its captured target.
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f09011f.setOnClickListener(null);
        view7f09011f = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090113.setOnClickListener(null);
        view7f090113 = null;
        view7f090462.setOnClickListener(null);
        view7f090462 = null;
    }
}
