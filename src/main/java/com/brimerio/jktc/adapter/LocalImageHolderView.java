/*
 * Banner page holder that loads each ad's image into the page view through GlideUtils, with a
 * device placeholder image.
 */
package com.brimerio.jktc.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.IndexBean;

/**
 * @Description: 本地图片Holder
 */

public class LocalImageHolderView extends Holder<IndexBean.AdListBean> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The item view itself must be an ImageView, since it is cast directly rather than looked
        // up by id.
        imageView = (ImageView) itemView;
    }

    @Override
    public void updateUI(IndexBean.AdListBean adListBean) {
        GlideUtils.setImage(adListBean.getAdResource(), imageView, R.mipmap.icon_device_placeholder);
    }
}
