/*
 * A circle-dialog fragment that lists CheckedBean items for a single choice, with an optional
 * title. The items are stored as a serializable copy in the fragment arguments, so a dialog the
 * system recreates still has them. The title and click listener live only in fields and are null
 * after such recreation. createView inflates and binds the layout; onActivityCreated reads the
 * title and items and wires the list. getData builds items from plain strings.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.biz.common.widget.MyItemDecoration;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.module.user.adapter.RadioAdapter;

import java.util.ArrayList;
import java.util.List;

public class RadioDialog<T extends CheckedBean> extends AbsBaseCircleDialog {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    RadioAdapter mAdapter;
    OnItemClickListener mOnItemClickListener;
    TextView mTvTitle;
    View mLineTitle;
    Unbinder mUnbinder;
    String title;
    List<T> mData;

    /** For the system, which rebuilds a showing dialog with its arguments after the activity is recreated. */
    public RadioDialog() {
        // Touching outside the dialog does not close it.
        this.setCanceledOnTouchOutside(false);
    }

    public RadioDialog(List<T> list) {
        this();
        Bundle args = new Bundle();
        // The ArrayList copy means later changes to the caller's list are not seen. The items
        // themselves must also be serializable for the arguments to be saved.
        args.putSerializable("data", new ArrayList<>(list));
        setArguments(args);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_radio, container, false);
        // Kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This lookup overwrites the field Butterknife bound; the title and its line are found
        // only here.
        mRecyclerView = getView().findViewById(R.id.recyclerView);
        mTvTitle = getView().findViewById(R.id.tv_title);
        mLineTitle = getView().findViewById(R.id.line_title);
        // A null or empty title hides both the title text and its divider line.
        if (StringUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
            mLineTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mLineTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        // Taken from the arguments rather than a field, so this throws when only the no-argument
        // constructor was used.
        mData = (List<T>) requireArguments().getSerializable("data");
        mAdapter = new RadioAdapter(mData);
        MyItemDecoration decoration = new MyItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The listener must be set before this runs. If none is set then, the rows get no click
        // handler at all.
        if (mOnItemClickListener != null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog is dismissed first, then the listener receives the adapter, view
                    // and position.
                    RadioDialog.this.dismiss();
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            });
        }
    }

    /**
     * Example: {"A","B","C"} with checkPosition 1 gives A unchecked, B checked, C unchecked. An
     * out-of-range position such as -1 leaves all items unchecked.
     */
    public static List<CheckedBean> getData(String[] strings, int checkPosition) {
        List<CheckedBean> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            CheckedBean checkedBean = new CheckedBean();
            if (checkPosition == i) {
                checkedBean.setChecked(true);
            } else {
                checkedBean.setChecked(false);
            }
            checkedBean.setText(strings[i]);
            list.add(checkedBean);
        }
        return list;
    }


    public void show(FragmentManager manager) {
        // The fragment tag is the runtime class's simple name.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when createView never ran, in which case there is nothing to unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    public RadioDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Read only in onActivityCreated, so it must be called before the view is created to have any
     * effect.
     */
    public RadioDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
