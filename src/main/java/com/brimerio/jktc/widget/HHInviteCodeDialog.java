/*
 * A circle-dialog fragment that shows an invite code with cancel and confirm actions. createView
 * only inflates the layout; once the view exists, onActivityCreated finds the three views and
 * attaches their listeners. Cancel just dismisses. Confirm dismisses and then passes the displayed
 * code text to the optional listener set through setOnListener.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.jktc.R;

public class HHInviteCodeDialog extends AbsBaseCircleDialog {
	private OnListener mOnListener;
	@BindView(R.id.tv_invite_code)
	TextView mTvInviteCode;
	@BindView(R.id.tv_cancel)
	TextView mTvCancel;
	@BindView(R.id.tv_confirm)
	TextView mTvConfirm;
	
	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.dialog_hh_active_product, container, false);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//在这里调用findViewById,勿在createView调用
		mTvInviteCode = getView().findViewById(R.id.tv_invite_code);
		mTvCancel = getView().findViewById(R.id.tv_cancel);
		mTvConfirm = getView().findViewById(R.id.tv_confirm);
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mTvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss comes first, and the code is still readable afterwards through the held
				// view reference.
				dismiss();
				if(mOnListener != null) {
					// The text is passed exactly as displayed; an empty view yields "".
					mOnListener.onConfirm(mTvInviteCode.getText().toString());
				}
			}
		});
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
	}
	
	public void show(FragmentManager manager) {
		// The class simple name serves as the fragment tag.
		super.show(manager, getClass().getSimpleName());
	}
	
	public HHInviteCodeDialog setOnListener(OnListener onListener) {
		mOnListener = onListener;
		return this;
	}
	
	public interface OnListener {
		void onConfirm(String inviteCodeStr);
	}
}
