/*
 * Lists people who can be tested. Each name remark is labelled with a self marker or a phone
 * number, shown with a circular avatar that falls back to a default head image, and given a
 * checked or unchecked circle from the item's checked flag.
 */
package com.brimerio.jktc.module.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.utils.UserInfoHelper;

import java.util.List;

public class TestUsersAdapter extends BaseQuickAdapter<TestUsersItemBean, BaseViewHolder> {
    /**
     * The current user code is read once, when the adapter is built. A later change of the
     * logged-in user is not seen until a new adapter is made.
     */
    long userCode = UserInfoHelper.getInstance().getUserCode();

    public TestUsersAdapter(List<TestUsersItemBean> data) {
        super(R.layout.item_ecg_test_users, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, TestUsersItemBean item) {
        if (item.getAimUserId() == userCode) {
            helper.setText(R.id.tv_name, item.getNameRemark()+"  (我自己)");
        } else {
            helper.setText(R.id.tv_name, item.getNameRemark()+"  ("+item.getPhone()+")");
        }
        GlideUtils.setCircleImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_top), R.mipmap.icon_head_default);
        if( item.isChecked()){
            ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.icon_circle_selected_check_big);
        }else{
            ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.icon_circle_unselect_check_big);
        }
    }
}
