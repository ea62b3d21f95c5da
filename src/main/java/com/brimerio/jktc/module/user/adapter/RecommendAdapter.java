/*
 * Shows recommended items as an image loaded from the item's logo and the item's question name.
 */
package com.brimerio.jktc.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<IndexBean.SelfListBean, BaseViewHolder> {
    public RecommendAdapter(List<IndexBean.SelfListBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SelfListBean item) {
        // The logo is loaded through GlideUtils into iv_img on every bind, so a recycled row
        // receives the new item's image.
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getQuesName());
    }
}
