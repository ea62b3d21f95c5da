/*
 * Shows a single list of CheckedBean items as text rows, where a row's selected state mirrors the
 * item's checked flag. The adapter never changes the flags itself: callers must update the items
 * and refresh the list for a new choice to appear.
 */
package com.brimerio.jktc.module.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;

import java.util.List;

public class RadioAdapter<T extends CheckedBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    public RadioAdapter(List<T> data) {
        super(R.layout.item_dialog_radio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);

        tvContent.setText(item.getText());


        // Both branches set the state, because a recycled row could still be selected from an
        // earlier item.
        if (item.isChecked()) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }

    }
}
