/*
 * Binds one detail item of a test category into a cell of the nested grid built by
 * IntelligentTestsAdapter, showing its name and a logo image loaded through GlideUtils. Click
 * handling is attached by the parent adapter, not here.
 */
package com.brimerio.jktc.module.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IntelligentTestsItemBean;

import java.util.List;

public class IntelligentTestsChildAdapter extends BaseQuickAdapter<IntelligentTestsItemBean.DetailBean, BaseViewHolder> {

    public IntelligentTestsChildAdapter(List<IntelligentTestsItemBean.DetailBean> data) {
        super(R.layout.item_child_intelligent_tests, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligentTestsItemBean.DetailBean item) {
        helper.setText(R.id.tv_name, item.getName());
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
