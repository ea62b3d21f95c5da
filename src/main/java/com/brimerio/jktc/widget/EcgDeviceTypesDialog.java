/*
 * A circle-dialog fragment offering three choices: simple, standard and question. createView
 * inflates the layout and binds the click handler with ButterKnife. It keeps the returned Unbinder
 * so that onDestroyView can release the bindings. Every click is forwarded first to the optional
 * listener; simple and standard then close the dialog.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.jktc.R;

public class EcgDeviceTypesDialog extends AbsBaseCircleDialog {
	OnClickListener mOnClickListener;
	Unbinder mUnbinder;
	
	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_ecg_device_types, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@OnClick({R.id.tv_simple, R.id.tv_standard, R.id.tv_question})
	public void onViewClicked(View view) {
		// The listener runs before any dismiss, so it sees the click while the dialog is still
		// showing.
		if(mOnClickListener != null) mOnClickListener.onClick(view);
		// tv_question has no case here, so that choice is reported but the dialog stays open.
		switch(view.getId()) {
			case R.id.tv_simple:
				dismiss();
				break;
			case R.id.tv_standard:
				dismiss();
				break;
		}
	}
	
	public void show(FragmentManager manager) {
		// The class simple name serves as the fragment tag.
		show(manager, getClass().getSimpleName());
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers the view being destroyed before createView ever bound anything.
		if(mUnbinder != null) mUnbinder.unbind();
	}
	
	public EcgDeviceTypesDialog setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
		return this;
	}
	
	public interface OnClickListener {
		void onClick(View view);
	}
}
