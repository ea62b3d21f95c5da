/*
 * Gives the FlowLayout one tag view per string. For each position it inflates R.layout.tv against
 * the parent without attaching it and shows the string as its text.
 */
package com.brimerio.jktc.module.recovery.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.biz.common.widget.flowlayout.TagAdapter;
import com.brimerio.jktc.R;

import java.util.List;

public class MultipleChoiceTagAdapter extends TagAdapter<String> {

    private LayoutInflater mInflater;
    private List<String > patientTypeBeans;
    public MultipleChoiceTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.patientTypeBeans = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String patientTypeBean) {

        // Passing false for attachToRoot lets the FlowLayout add the view itself, while the parent
        // still supplies its layout params.
        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
        tv.setText(patientTypeBean);

        return tv;
    }
}
