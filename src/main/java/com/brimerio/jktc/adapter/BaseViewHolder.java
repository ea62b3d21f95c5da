/*
 * Passes its item view to ReusePagerAdapter.Holder and adds no behaviour of its own.
 */
package com.brimerio.jktc.adapter;

import android.view.View;

public class BaseViewHolder extends ReusePagerAdapter.Holder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
