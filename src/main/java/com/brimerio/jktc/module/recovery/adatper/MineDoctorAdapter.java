/*
 * Binds each DoctorBean to an item_mine_doctor row, filling the name, department, position and
 * company text and loading the logo through GlideUtils. Tapping the row's ll_item opens
 * PatientInfoConfrimActivity with the bean as the serializable "patient" extra. Unlike
 * PatientAdapter, it starts that screen with a plain startActivity, so no result comes back to the
 * activity passed in.
 */
package com.brimerio.jktc.module.recovery.adatper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.module.recovery.activity.PatientInfoConfrimActivity;

import java.util.List;

public class MineDoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    /**
     * Used only as the context of the launch Intent.
     */
    private Activity activity;

    public MineDoctorAdapter(List<DoctorBean> data, Activity activity) {
        super(R.layout.item_mine_doctor, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_department, item.getDepartment());
        helper.setText(R.id.tv_position, item.getPosition());
        helper.setText(R.id.tv_company, item.getCompany());
        GlideUtils.setImage(item.getLogo(), (ImageView) helper.getView(R.id.img_logo));
        // The listener is set again on every bind, so a recycled row always opens the bean it was
        // last bound to rather than an earlier one.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PatientInfoConfrimActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("patient",item);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
