/*
 * Binds IndexBean.SelfListBean items, the same type startQuestionnaire turns into a questionnaire
 * url, into item_index_topic_test rows with name, description and logo.
 */
package com.brimerio.jktc.module.main.adatper;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;

import java.util.List;

public class IndexTopicTestAdapter extends BaseQuickAdapter<IndexBean.SelfListBean, BaseViewHolder> {
    public IndexTopicTestAdapter(@Nullable List<IndexBean.SelfListBean> data) {
        super(R.layout.item_index_topic_test, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexBean.SelfListBean item) {
        // setText returns the holder, which lets the name and the description be set in one
        // chained call.
        helper.setText(R.id.tv_name, item.getQuesName()).setText(R.id.tv_desc, item.getQuesDesc());
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
