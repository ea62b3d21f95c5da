/*
 * Binds blood-pressure readings to upload rows. Each row shows a formatted time, a
 * systolic/diastolic value, the pulse, a coloured assessment label and three warning icons. Taps
 * on its delete button go to the adapter's child click listener.
 */
package com.brimerio.jktc.module.health.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.OmronBpTestItemBean;

import java.util.List;

public class OmronBpUploadAdapter extends BaseQuickAdapter<OmronBpTestItemBean, BaseViewHolder> {
    public OmronBpUploadAdapter(List<OmronBpTestItemBean> data) {
        super(R.layout.item_omron_bp_upload_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmronBpTestItemBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        // getTime is multiplied by 1000, so it is taken as seconds since the epoch and shown in
        // local time as month, day and hour:minute. The value then reads like "120/80".
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getTime() * 1000L, "MM月dd日 HH:mm"))
                .setText(R.id.tv_value, item.getSystolic() + "/" + item.getDiastolic())
                .setText(R.id.tv_hr, item.getPulse() + "");
        TextView textView = helper.getView(R.id.tv_level);
        // Assess codes 1 to 4 map to rising labels, each with its own colour. Any other code
        // clears the text but leaves the text colour unchanged.
        if (item.getAssess() == 1) {
            textView.setText("偏低");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color519DFB));
        } else if (item.getAssess() == 2) {
            textView.setText("正常");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color21CFAE));
        } else if (item.getAssess() == 3) {
            textView.setText("偏高");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorEC7B17));
        } else if (item.getAssess() == 4) {
            textView.setText("高");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorEC4141));
        } else {
            textView.setText("");
        }

        // Each flag shows its icon only when it is exactly 1. Any other value sets the icon to
        // GONE, so it takes no space in the row.
        if (item.getArmBeltLoose() == 1) {
            helper.getView(R.id.iv_songchi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_songchi).setVisibility(View.GONE);
        }
        if (item.getArrhythmia() == 1) {
            helper.getView(R.id.iv_buguizemaibo).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_buguizemaibo).setVisibility(View.GONE);
        }
        if (item.getBodyMovement() == 1) {
            helper.getView(R.id.iv_wudongzuo).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_wudongzuo).setVisibility(View.GONE);
        }
    }
}
