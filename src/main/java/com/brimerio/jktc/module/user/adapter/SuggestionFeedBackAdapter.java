/*
 * Shows the images attached to a feedback form, each as a thumbnail with a delete icon. Each
 * string is passed to GlideUtils as the image source, and the owner of the adapter handles taps on
 * both the image and the delete icon.
 */
package com.brimerio.jktc.module.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;

import java.util.List;

public class SuggestionFeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SuggestionFeedBackAdapter(List<String> data) {

        super(R.layout.item_suggestion_feedback_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // a null item is the "add image" placeholder
        if (item == null) {
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_add_image);
            // The placeholder hides its delete icon so only real images offer removal.
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);

        } else {

            GlideUtils.setImage(item, (ImageView) helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }


        // Both views are registered on every row, including the placeholder. A handler must
        // therefore check the view id and whether the item is null to tell an add tap from a
        // preview or delete tap.
        helper.addOnClickListener(R.id.iv_delete,R.id.iv_img);
    }
}
