/*
 * Shows family members with an avatar, a name remark followed by a phone number, and a delete
 * icon. The delete icon's visibility depends on one status value shared by the whole list, and
 * updateStatus changes that value and redraws every row.
 */
package com.brimerio.jktc.module.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.FamilyMembersItemBean;

import java.util.List;

public class FamilyMembersAdapter extends BaseQuickAdapter<FamilyMembersItemBean, BaseViewHolder> {


    public FamilyMembersAdapter(List<FamilyMembersItemBean> data) {
        super(R.layout.item_family_members, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMembersItemBean item) {

        // Registers the delete icon as a child click, so the owner of the adapter gets the tap and
        // its position and handles the deletion.
        helper.addOnClickListener(R.id.iv_delete);
        // For example, remark "Mum" and phone "123" show as "Mum  (123)", with two spaces before
        // the bracket.
        helper.setText(R.id.tv_role, item.getNameRemark() + "  (" + item.getPhone() + ")");
        // Status 1 hides every delete icon; any other value, including the default 0, shows them.
        if (status == 1) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }

        GlideUtils.setCircleImage(item.getLogo(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.icon_head_default);

    }

    /**
     * Starts at 0 until updateStatus is called.
     */
    int status;

    public void updateStatus(int status) {
        this.status = status;
        // Rebinds all rows so each delete icon follows the new status at once.
        notifyDataSetChanged();
    }
}
