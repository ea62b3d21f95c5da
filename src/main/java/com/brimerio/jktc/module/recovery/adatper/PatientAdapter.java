/*
 * Binds DoctorBean entries to item_special_patient rows, the same row layout SpecialInfoActivity
 * inflates by hand, filling the name, department, position and adeptAt text and loading the logo.
 * Tapping ll_item opens PatientInfoConfrimActivity for a result, with the bean as the serializable
 * "patient" extra and SpecialInfoActivity.REQUEST_CODE. Results therefore come back with the same
 * code as rows built in that activity, and company text is not set here.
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
import com.brimerio.jktc.module.recovery.activity.SpecialInfoActivity;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    /**
     * Serves both as the Intent's context and as the activity that receives the result.
     */
    private Activity activity;

    public PatientAdapter(List<DoctorBean> data, Activity activity) {
        super(R.layout.item_special_patient, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_department,item.getDepartment());
        helper.setText(R.id.tv_position,item.getPosition());
        helper.setText(R.id.tv_adeptAt,item.getAdeptAt());
        GlideUtils.setImage(item.getLogo(),((ImageView)helper.getView(R.id.img_logo)));
        // Re-registered on every bind so a recycled row passes the bean it currently shows.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,PatientInfoConfrimActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("patient",item);
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(activity,intent, SpecialInfoActivity.REQUEST_CODE);
            }
        });
    }
}
