/*
 * Binds each subcategory row's name and archives text, hiding the archives view when that text is
 * empty.
 */
package com.brimerio.jktc.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ArchivesSubCategoryListBean;

import java.util.List;

public class ArchivesSubCategoryAdapter<T extends ArchivesSubCategoryListBean> extends BaseQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {

    public ArchivesSubCategoryAdapter(List<T> data) {
        super (R.layout.item_arichives_subcategory, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        LogUtils.e(item.getSubCategoryName());
        helper.setText(R.id.tv_subcategory_name, item.getSubCategoryName());
        helper.setText(R.id.tv_archives, item.getArchives());
        // Both branches set visibility because a recycled row may still be GONE from an earlier
        // item with empty archives text.
        if (StringUtils.isEmpty(item.getArchives())) {
            final TextView textView = helper.getView(R.id.tv_archives);
            textView.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_archives).setVisibility(View.VISIBLE);
        }
    }
}
