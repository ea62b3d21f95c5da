/*
 * Renders device list rows. Each row shows the device name, a circular logo, and a status text and
 * arrow icon chosen from the bind status.
 */
package com.brimerio.jktc.module.health.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DevicesItemBean;

import java.util.List;

public class DevicesAdapter extends BaseQuickAdapter<DevicesItemBean, BaseViewHolder> {
    public DevicesAdapter(List<DevicesItemBean> data) {
        super(R.layout.item_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesItemBean item) {
        // Only a bind status of exactly 1 counts as bound. Any other value, including 0 or an
        // unknown code, takes the else branch, which gives empty status text and the black arrow.
        if (item.getBindStatus() == 1) {
            helper.setText(R.id.tv_status, "已绑定");
            ((ImageView) helper.getView(R.id.iv_arrow)).setImageResource(R.mipmap.icon_arrow_right);
        } else {
            // Both branches set the text and the icon, so a recycled row never keeps the previous
            // item's state.
            helper.setText(R.id.tv_status, "");
            ((ImageView) helper.getView(R.id.iv_arrow)).setImageResource(R.mipmap.icon_arrow_right_black);
        }
        helper.setText(R.id.tv_name, item.getDeviceName());
        GlideUtils.setCircleImage(item.getDeviceLogo(), (ImageView) helper.getView(R.id.iv_img));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        return super.onCreateViewHolder(parent, layoutResId);
    }
}
