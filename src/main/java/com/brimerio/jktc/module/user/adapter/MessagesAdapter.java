/*
 * Shows message rows with a title, digest, send time, an optional cover image and an unread-style
 * hint view. convert is called for each visible row, sets every view on both branches, and reads
 * each row's state only from its own item, so recycled rows never keep stale values.
 */
package com.brimerio.jktc.module.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PageBeanMessage;

import java.util.List;

public class MessagesAdapter extends BaseQuickAdapter<PageBeanMessage.MessagesBean, BaseViewHolder> {


    public MessagesAdapter(List<PageBeanMessage.MessagesBean> data) {
        super(R.layout.user_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBeanMessage.MessagesBean item) {


        // Only the first row gets 5dp of top padding on the time view. Other rows reset it to 0,
        // because a recycled holder that was once at position 0 would otherwise keep the padding.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_time).setPadding(0, SizeUtils.dp2px(5), 0, 0);
        } else {
            helper.getView(R.id.tv_time).setPadding(0, 0, 0, 0);
        }


        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);

        helper.setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_content, item.getMessageDigest())
                .setText(R.id.tv_time, item.getMessageSendDate());


        // Only a hasCover value of 2 shows and loads the cover; any other value hides the image
        // view.
        if (item.getHasCover() == 2) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.setImage(item.getMessageCover(), imageView, R.mipmap.icon_device_placeholder, R.mipmap.bg_msg_placehoder);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The hint view shows only when messageState is 1; every other value hides it.
        helper.getView(R.id.view_Hint).setVisibility(item.getMessageState() == 1 ? View.VISIBLE : View.GONE);
    }
}
