/*
 * Binds checkable popup options: each row shows the item's text in the color given to the
 * constructor, with a selected-circle icon on its left only when the item is checked.
 */
package com.brimerio.jktc.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;

import java.util.List;

public class RadioAttachPopupAdapter<T extends CheckedBean> extends BaseQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {
    int textColor;

    public RadioAttachPopupAdapter(List<T> data, int textColor) {
        super (R.layout.item_radio_attach_popup, data);
        this.textColor = textColor;
    }

    @Override
    public com.chad.library.adapter.base.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates to the base adapter and returns its holder unchanged.
        com.chad.library.adapter.base.BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, T item) {
        LogUtils.e(item.getText());
        final TextView textView = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, item.getText());
        textView.setTextColor(textColor);
        final Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_circle_selected_check);
        // The unchecked branch clears the drawables because a recycled row may still show the icon
        // from a checked item.
        if (item.isChecked()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
