/*
 * Shows doctor entries as rows added by hand into a LinearLayout, without an adapter. Each
 * onResume clears the rows and asks the presenter for page 1. Each getPatientSuccess callback
 * appends one inflated row per DoctorBean and, for a non-empty page, requests the following page,
 * so the list fills page after page until the presenter returns an empty list. Tapping a row opens
 * PatientInfoConfrimActivity for a result, with the bean passed as the serializable "patient"
 * extra.
 */
package com.brimerio.jktc.module.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.biz.common.utils.GlideUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.DoctorBean;
import com.brimerio.jktc.module.recovery.mvp.contract.PatientContract;
import com.brimerio.jktc.module.recovery.mvp.presenter.PatientPresenter;

import java.util.List;

public class SpecialInfoActivity extends BaseMvpActivity<PatientPresenter> implements PatientContract.PatientView{

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    /**
     * Despite its name this is a LinearLayout, and getPatientSuccess adds one child row to it per
     * bean.
     */
    @BindView(R.id.recyclerView)
    LinearLayout mRecyclerView;

    /**
     * Request code used when a row here or a PatientAdapter row opens PatientInfoConfrimActivity,
     * so results from both arrive with this same value.
     */
    public static final int REQUEST_CODE = 3;

    /**
     * Page number for the next getPatient call: reset to 1 on each resume and raised by one after
     * each non-empty page.
     */
    private int pageIndex = 1;

    /**
     * Set in initData and used by getPatientSuccess to inflate rows, so it must be set before the
     * first page arrives.
     */
    public LayoutInflater inflater ;
    @Override
    protected PatientPresenter getPresenter() {
        return new PatientPresenter();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patient_info;
    }

    @Override
    protected void initView() {
        mTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        inflater = LayoutInflater.from(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the rows and reloading from page 1 keeps rows already shown from being added a
        // second time when the screen resumes, for example after returning from the confirm
        // screen.
        pageIndex = 1;
        if (mRecyclerView.getChildCount()>0){
            mRecyclerView.removeAllViews();
        }
        mPresenter.getPatient(pageIndex);
    }

    @Override
    public void getPatientSuccess(List<DoctorBean> doctorBeans){
        for (DoctorBean bean:doctorBeans) {
            LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.item_special_patient,null);
            TextView name = layout.findViewById(R.id.tv_name);
            TextView department = layout.findViewById(R.id.tv_department);
            TextView position = layout.findViewById(R.id.tv_position);
            TextView adeptAt = layout.findViewById(R.id.tv_adeptAt);
            TextView company = layout.findViewById(R.id.tv_company);
            ImageView logo = layout.findViewById(R.id.img_logo);
            // Each row gets its own listener that captures its own bean, so a tap passes exactly
            // that row's entry.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SpecialInfoActivity.this,PatientInfoConfrimActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("patient",bean);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivityForResult(SpecialInfoActivity.this,intent,REQUEST_CODE);
                }
            });
            name.setText(bean.getName());
            department.setText(bean.getDepartment());
            position.setText(bean.getPosition());
            adeptAt.setText(bean.getAdeptAt());
            GlideUtils.setImage(bean.getLogo(),logo);
            company.setText(bean.getCompany());


            mRecyclerView.addView(layout);
        }
        // keep requesting the next page until an empty page is returned
        if (doctorBeans.size()>0){
            // Example: pages of 10, 10 and 0 entries lead to calls for pages 1, 2 and 3, with 20
            // rows shown and no fourth call.
            pageIndex++;
            mPresenter.getPatient(pageIndex);
        }
    }

}
