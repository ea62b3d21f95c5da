/*
 * Binds self-test questionnaire entries into item_index_topic_test rows, showing the questionnaire
 * name, its description and a logo loaded through GlideUtils. The rows register no child click
 * targets.
 */
package com.brimerio.jktc.module.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;

import java.util.List;

public class SelfTestsAdapter extends BaseQuickAdapter<IndexBean.SelfListBean, BaseViewHolder> {
    public SelfTestsAdapter(List<IndexBean.SelfListBean> data) {
        super(R.layout.item_index_topic_test, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.SelfListBean item) {
        helper.setText(R.id.tv_name, item.getQuesName()).setText(R.id.tv_desc, item.getQuesDesc());
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
