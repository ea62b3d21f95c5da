/*
 * An XPopup attach-style popup that lists CheckedBean items for a single choice, in one of two
 * colour schemes. The constructor stores the items, the style and the listener. onCreate builds
 * the RecyclerView, its divider, the background and the click handling once the popup view exists.
 * A row click marks only that item checked in the shared list, reports the position and dismisses
 * the popup.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.brimerio.jktc.R;
import com.brimerio.jktc.adapter.RadioAttachPopupAdapter;
import com.brimerio.jktc.bean.CheckedBean;
import com.brimerio.jktc.bean.HealthMainBean;

import java.util.List;

public class RadioAttatchPopup<T extends CheckedBean> extends AttachPopupView {

    /**
     * While this is null, row clicks do nothing: the checked flags stay as they are and the popup
     * stays open.
     */
    private OnLisenter mLisenter;
    RadioAttachPopupAdapter<HealthMainBean.PressListBean> mAdapter;
    /**
     * Only STYLE_WHITE is tested for. Any other value gets the dark scheme of white text, the
     * bg_divider_white divider and the bg_more background.
     */
    int styleType;
    List<T> mDatas;

    LinearLayout mLyContent;
    RecyclerView mRecyclerView;

    public static int STYLE_WHITE = 1;
    public static int STYLE_BLACK = 2;

    public RadioAttatchPopup(Context context, List<T> datas, int style, OnLisenter listener) {
        super(context);
        this.styleType = style;
        this.mLisenter = listener;
        // The list is held by reference, so the checked flags set on click are written into the
        // caller's own beans.
        this.mDatas = datas;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtils.e(mDatas.size());
        mRecyclerView = findViewById(R.id.recyclerView);
        mLyContent = findViewById(R.id.ly_content);
        // Text colour is color444444 for the white style and white otherwise.
        mAdapter = new RadioAttachPopupAdapter(mDatas, ContextCompat.getColor(getContext(), styleType == STYLE_WHITE ? R.color.color444444 : R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), styleType == STYLE_WHITE ? R.drawable.bg_divider : R.drawable.bg_divider_white));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mLyContent.setBackground(ContextCompat.getDrawable(getContext(), styleType == STYLE_WHITE ? R.drawable.bg_check : R.drawable.bg_more));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLisenter != null) {
                    // Example: with three items and position 1, the flags become false, true,
                    // false.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (position == i) {
                            mDatas.get(i).setChecked(true);
                        } else {
                            mDatas.get(i).setChecked(false);
                        }
                    }
                    // The flags are updated before the listener runs, so it already sees the new
                    // choice; dismissal comes after it.
                    mLisenter.onClick(position);
                    dismiss();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_radio_attach;
    }

    @Override
    protected Drawable getPopupBackground() {
        // A fully transparent background, so only the ly_content drawable is visible.
        return new ColorDrawable(0);
    }

    /**
     * The click handler reads the field on every click, so a replacement takes effect on the next
     * click.
     */
    public void setOnLisenter(OnLisenter onLisenter) {
        this.mLisenter = onLisenter;
    }

    public interface OnLisenter {
        void onClick(int position);
    }

}
