/*
 * Gives the base fragment its layout resource and leaves prepare and initView to the base
 * behaviour.
 */
package com.brimerio.jktc.module.main.fragment;

import com.brimerio.biz.common.base.BaseFragment;
import com.brimerio.jktc.R;

//有赞
public class YouzanFragment extends BaseFragment {
    final String MALL_HOME = "https://shop.example/v2/showcase/homepage?kdt_id=YOUR_KDT_ID";
    /**
     * Takes the simple name of the runtime class, so a subclass would get its own name here.
     */
    final String TAG = getClass().getSimpleName();

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_youzan;
    }
}
