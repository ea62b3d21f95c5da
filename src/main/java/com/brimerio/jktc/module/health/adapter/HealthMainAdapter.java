/*
 * Shows a list of Fragment items in item_health_main rows but leaves all binding of each row to a
 * callback supplied from outside.
 */
package com.brimerio.jktc.module.health.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.jktc.R;

import java.util.List;

public class HealthMainAdapter extends BaseQuickAdapter<Fragment, BaseViewHolder> {
    CallBack callBack;

    public HealthMainAdapter(List<Fragment> data) {
        super(R.layout.item_health_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fragment item) {
        // callBack has no default value, so setCallBack must be called before any row binds, or
        // this line throws a NullPointerException.
        callBack.convert(helper, item);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void convert(BaseViewHolder helper, Fragment item);
    }
}
