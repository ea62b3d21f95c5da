/*
 * Binds AddFamilyMemberActivity's eleven annotated views from the given root. Four of them (sex
 * row, birthday row, SMS code button and add button) are connected to onViewClicked through
 * debouncing listeners. Each of those four is also stored in a private field so unbind can detach
 * its listener. unbind nulls every bound field on the activity and then the private references. A
 * second call throws because target is already cleared.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.brimerio.jktc.R;

public class AddFamilyMemberActivity_ViewBinding implements Unbinder {
    private AddFamilyMemberActivity target;

    /**
     * The four clickable views, kept only so their listeners can be removed in unbind.
     */
    private View view7f09024a;

    private View view7f090238;

    private View view7f090459;

    private View view7f0903cf;

    public AddFamilyMemberActivity_ViewBinding(AddFamilyMemberActivity activity) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public AddFamilyMemberActivity_ViewBinding(final AddFamilyMemberActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        // For a clickable field, one findRequiredView call serves both the field cast and the
        // listener. The message names both bindings, so a missing id reports which one failed.
        view = Utils.findRequiredView(source, R.id.ly_sex, "field 'mLySex' and method 'onViewClicked'");
        target.mLySex = Utils.castView(view, R.id.ly_sex, "field 'mLySex'", LinearLayout.class);
        view7f09024a = view;
        // Forwards to onViewClicked, but drops a second click that arrives before the listener's
        // main-thread re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_birthday, "field 'mLyBirthday' and method 'onViewClicked'");
        target.mLyBirthday = Utils.castView(view, R.id.ly_birthday, "field 'mLyBirthday'", LinearLayout.class);
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without click handling need only a typed lookup. A missing id or a wrong type
        // throws instead of leaving the field null.
        target.mEdtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'mEdtHeight'", EditText.class);
        target.mEdtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'mEdtWeight'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onViewClicked'");
        target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
        view7f090459 = view;
        // The listener is attached even though the activity may keep this button disabled. A
        // disabled view delivers no clicks, so the activity's phone-length rule and countdown
        // decide when this fires.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", BLTextView.class);
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddFamilyMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeat call throw.
        this.target = null;

        target.mEdtName = null;
        target.mTvSex = null;
        target.mLySex = null;
        target.mTvBirthday = null;
        target.mLyBirthday = null;
        target.mEdtHeight = null;
        target.mEdtWeight = null;
        target.mEdtPhone = null;
        target.mEdtSmsCode = null;
        target.mTvSmsCode = null;
        target.mTvAdd = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity
        // through target. The references are then nulled so the binding no longer keeps the views.
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090459.setOnClickListener(null);
        view7f090459 = null;
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
    }
}
