/*
 * Lists the user's bound devices as a round logo and a name. The last position in the data always
 * shows a fixed add-device icon instead of a logo.
 */
package com.brimerio.jktc.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.MineBindDevicesItemBean;

import java.util.List;

public class MineBindDevicesAdapter extends BaseQuickAdapter<MineBindDevicesItemBean, BaseViewHolder> {


    public MineBindDevicesAdapter(List<MineBindDevicesItemBean> data) {
        super(R.layout.item_mine_bind_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBindDevicesItemBean item) {

        // With three items, positions 0 and 1 load their logos and position 2 shows the add icon.
        // This means the caller's list must end with an entry that stands for the add button.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            ((ImageView) helper.getView(R.id.iv)).setImageResource(R.mipmap.icon_add_device);

        } else {
            GlideUtils.setCircleImage(item.getDeviceLogo(), (ImageView) helper.getView(R.id.iv));
        }

        // The name is set on every row, including the add entry, so that entry's name is what
        // appears under the add icon.
        helper.setText(R.id.tv_name, item.getDeviceName());
    }
}
