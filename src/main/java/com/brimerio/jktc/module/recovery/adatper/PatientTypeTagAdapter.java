/*
 * Gives the FlowLayout one tag view per PatientTypeBean, inflating R.layout.tv against the parent
 * without attaching it and showing the bean's getDataValues text. It follows the same pattern as
 * MultipleChoiceTagAdapter but takes beans instead of plain strings.
 */
package com.brimerio.jktc.module.recovery.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.biz.common.widget.flowlayout.TagAdapter;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.PatientTypeBean;

import java.util.List;

public class PatientTypeTagAdapter extends TagAdapter<PatientTypeBean> {

    private LayoutInflater mInflater;
    private List<PatientTypeBean> patientTypeBeans;
    public PatientTypeTagAdapter(List<PatientTypeBean> datas, Context context) {
        super(datas);
        this.patientTypeBeans = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, PatientTypeBean patientTypeBean) {

        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
        // getDataValues is called on the bean directly, so every entry in the list must be
        // non-null.
        tv.setText(patientTypeBean.getDataValues());

        return tv;
    }
}
