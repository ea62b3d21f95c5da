/*
 * Binds IndexBean.IntelListBean items into item_index_test rows, showing each item's name and
 * loading its logo through GlideUtils.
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

public class IndexTestAdapter extends BaseQuickAdapter<IndexBean.IntelListBean, BaseViewHolder> {
    public IndexTestAdapter(@Nullable List<IndexBean.IntelListBean> data) {
        super(R.layout.item_index_test, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexBean.IntelListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The image view is fetched from the holder and cast, since getView is used here as
        // returning a plain View.
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_img));
    }
}
