package com.brimerio.jktc.bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;

import java.util.List;

/**
 * One cell per share target in ShareDialog's grid: its icon above its name.
 */
public class ShareAdapter extends BaseQuickAdapter<ShareItemBean, BaseViewHolder> {

    public ShareAdapter(List<ShareItemBean> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItemBean item) {
        helper.setImageResource(R.id.iv_share_icon, item.getIconResId())
                .setText(R.id.tv_share_name, item.getName());
    }
}
