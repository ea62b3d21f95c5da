/*
 * Binds FollowUpBean entries to item_mine_follow_up rows. Each row shows a reformatted date, name,
 * company, position and logo, and a status label whose text and color come from the bean's status
 * code. Only status 0 shows the tv_options button, which opens MineHandleFollowUpV2Activity for a
 * result with request code 5 and the followId extra. Tapping the row itself opens
 * MineFollowUpInfoV2Activity, but only when the label shows the status 1 or 2 text, so the
 * displayed label is also the state the click checks.
 */
package com.brimerio.jktc.module.recovery.adatper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FollowUpBean;
import com.brimerio.jktc.module.recovery.activity.MineFollowUpInfoV2Activity;
import com.brimerio.jktc.module.recovery.activity.MineHandleFollowUpV2Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineFollowUpAdapter extends BaseQuickAdapter<FollowUpBean, BaseViewHolder> {

    private Activity activity;

    public MineFollowUpAdapter(List<FollowUpBean> data, Activity activity) {
        super(R.layout.item_mine_follow_up, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUpBean item) {

        try {
            // The server date must be "yyyy-MM-dd". If parsing fails, tv_time shows the date text
            // as received.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getDate());
            // The output pattern puts 年, 月 and 日 after the year, month and day, keeping month and
            // day at two digits.
            helper.setText(R.id.tv_time,new SimpleDateFormat("yyyy年MM月dd日").format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time,item.getDate());
        }
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_company,item.getCompany());
        helper.setText(R.id.tv_position,item.getPosition());
        GlideUtils.setImage(item.getLogo(),(ImageView)helper.getView(R.id.img_logo));
        TextView status = helper.getView(R.id.tv_status);
        TextView options = helper.getView(R.id.tv_options);
        LinearLayout llItem = helper.getView(R.id.ll_item);

        // Reset on every bind because rows are recycled: a row bound earlier with status 0 would
        // otherwise keep its options button visible.
        options.setVisibility(View.GONE);
        // Default label, kept for status 0 and for any code outside 0 to 3; such other codes also
        // leave the status text color as it was on the recycled row.
        String statusStr = "待处理";
        switch (item.getStatus()){
            case 0:
                status.setTextColor(activity.getResources().getColor(R.color.colorF0413E));
                options.setVisibility(View.VISIBLE);
                break;
            case 1:
                status.setTextColor(activity.getResources().getColor(R.color.colorF0413E));
                statusStr = "等待医师回复";
                break;
            case 2:
                status.setTextColor(activity.getResources().getColor(R.color.color888888));
                statusStr = "已完成";
                break;
            case 3:
                status.setTextColor(activity.getResources().getColor(R.color.color888888));
                statusStr = "已取消";
                break;
        }
        status.setText(statusStr);

        // Set on every row even though the button is visible only for status 0; request code 5 is
        // returned with the result to the activity passed in.
        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MineHandleFollowUpV2Activity.class);
                intent.putExtra("followId",item.getFollowId());
                ActivityUtils.startActivityForResult(activity,intent, 5);
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the label set above, so statuses 1 and 2 open the detail screen
                // while 0, 3 and other codes do nothing; changing those label strings changes this
                // check as well.
                if (status.getText().equals("等待医师回复")||status.getText().equals("已完成")){
                    Intent intent = new Intent(activity, MineFollowUpInfoV2Activity.class);
                    intent.putExtra("followId",item.getFollowId());
                    ActivityUtils.startActivity(intent);
                }

            }
        });
    }
}
