/*
 * Lists self-test reports as a name, a description and an image taken from each item's logo.
 */
package com.brimerio.jktc.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.SelfTestReportsItemBean;

import java.util.List;

public class SelfTestReportsAdapter extends BaseQuickAdapter<SelfTestReportsItemBean, BaseViewHolder> {


    public SelfTestReportsAdapter(List<SelfTestReportsItemBean> data) {
        super(R.layout.item_self_test_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTestReportsItemBean item) {
        // The name and description are set in one chained call; the image is then loaded through
        // GlideUtils.
        helper.setText(R.id.tv_name, item.getQuesName()).setText(R.id.tv_desc, item.getQuesDesc());
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
