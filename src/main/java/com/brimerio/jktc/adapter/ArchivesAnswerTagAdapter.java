/*
 * Supplies option views for a TagFlowLayout, one TextView per answer option showing its
 * getAnswer() label.
 */
package com.brimerio.jktc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brimerio.biz.common.widget.flowlayout.FlowLayout;
import com.brimerio.biz.common.widget.flowlayout.TagAdapter;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ArchivesDetailBaseBean;

import java.util.List;

public class ArchivesAnswerTagAdapter extends TagAdapter<ArchivesDetailBaseBean.answer> {
    private LayoutInflater mInflater;

    public ArchivesAnswerTagAdapter(List<ArchivesDetailBaseBean.answer> datas, Activity activity) {
        super(datas);
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(FlowLayout parent, int position, ArchivesDetailBaseBean.answer s) {
        // Inflated with attachToRoot false, so the view takes layout params from the flow layout
        // but is added to it by the layout itself.
        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                parent, false);
        tv.setText(s.getAnswer());
        return tv;
    }

}
