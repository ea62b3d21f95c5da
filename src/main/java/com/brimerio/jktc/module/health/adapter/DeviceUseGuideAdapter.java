/*
 * Feeds a banner carousel from a list of image resource ids: each page inflates
 * item_device_use_guide and shows its id in the page's image view.
 */
package com.brimerio.jktc.module.health.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.brimerio.jktc.R;

import java.util.List;

public class DeviceUseGuideAdapter extends BannerAdapter<Integer, DeviceUseGuideAdapter.ViewHolder> {
    public DeviceUseGuideAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BannerUtils.getView(parent, R.layout.item_device_use_guide));
    }

    @Override
    public void onBindView(ViewHolder holder, Integer data, int position, int size) {
        // The Integer item is passed straight to setImageResource, so each list entry must be a
        // drawable resource id, and a null entry fails when it is unboxed.
        holder.ivImg.setImageResource(data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        public ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
