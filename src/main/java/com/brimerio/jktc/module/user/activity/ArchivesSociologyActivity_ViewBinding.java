/*
 * Connects ArchivesSociologyActivity to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's field. For the six setting bars it also installs
 * a debouncing click listener that forwards to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as the source. unbind reverses all of this by nulling the
 * fields and removing the listeners, and it works only once.
 */
package com.brimerio.jktc.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.widget.SettingBar;
import com.brimerio.jktc.R;

public class ArchivesSociologyActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null is how a repeated unbind is detected.
	 */
	private ArchivesSociologyActivity target;

	/**
	 * Each clickable bar is also kept here, so unbind can remove its listener after the activity's
	 * fields have been cleared.
	 */
	private View view7f09033a;
	private View view7f09033e;
	private View view7f090345;
	private View view7f090339;
	private View view7f090338;
	private View view7f090333;

	public ArchivesSociologyActivity_ViewBinding(ArchivesSociologyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ArchivesSociologyActivity_ViewBinding(final ArchivesSociologyActivity target, View source) {
		this.target = target;

		View view;
		// If the id is missing or the view has the wrong type, the lookup fails at bind time and
		// the message names the quoted field.
		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
		// The description names both the field and the method because this one view supplies the
		// field and the click binding.
		view = Utils.findRequiredView(source, R.id.settingBar_marriage, "field 'mSettingBarMarriage' and method 'onViewClicked'");
		target.mSettingBarMarriage = Utils.castView(view, R.id.settingBar_marriage, "field 'mSettingBarMarriage'", SettingBar.class);
		view7f09033a = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one picker
		// rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on so onViewClicked can pick its case by id.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingBar_profession, "field 'mSettingBarProfession' and method 'onViewClicked'");
		target.mSettingBarProfession = Utils.castView(view, R.id.settingBar_profession, "field 'mSettingBarProfession'", SettingBar.class);
		view7f09033e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingBar_trade, "field 'mSettingBarTrade' and method 'onViewClicked'");
		target.mSettingBarTrade = Utils.castView(view, R.id.settingBar_trade, "field 'mSettingBarTrade'", SettingBar.class);
		view7f090345 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingBar_living, "field 'mSettingBarLiving' and method 'onViewClicked'");
		target.mSettingBarLiving = Utils.castView(view, R.id.settingBar_living, "field 'mSettingBarLiving'", SettingBar.class);
		view7f090339 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingBar_income, "field 'mSettingBarIncome' and method 'onViewClicked'");
		target.mSettingBarIncome = Utils.castView(view, R.id.settingBar_income, "field 'mSettingBarIncome'", SettingBar.class);
		view7f090338 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingBar_education, "field 'mSettingBarEducation' and method 'onViewClicked'");
		target.mSettingBarEducation = Utils.castView(view, R.id.settingBar_education, "field 'mSettingBarEducation'", SettingBar.class);
		view7f090333 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mContentLoad = Utils.findRequiredViewAsType(source, R.id.contentLoad, "field 'mContentLoad'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ArchivesSociologyActivity target = this.target;
		// A second call fails here instead of touching fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields drops its references to the views it was bound to.
		target.mTitlebar = null;
		target.mSettingBarMarriage = null;
		target.mSettingBarProfession = null;
		target.mSettingBarTrade = null;
		target.mSettingBarLiving = null;
		target.mSettingBarIncome = null;
		target.mSettingBarEducation = null;
		target.mContentLoad = null;

		// Listeners are removed through the kept references because the activity's fields are
		// already null at this point.
		view7f09033a.setOnClickListener(null);
		view7f09033a = null;
		view7f09033e.setOnClickListener(null);
		view7f09033e = null;
		view7f090345.setOnClickListener(null);
		view7f090345 = null;
		view7f090339.setOnClickListener(null);
		view7f090339 = null;
		view7f090338.setOnClickListener(null);
		view7f090338 = null;
		view7f090333.setOnClickListener(null);
		view7f090333 = null;
	}
}
