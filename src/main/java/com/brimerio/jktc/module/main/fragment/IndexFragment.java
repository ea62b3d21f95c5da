/*
 * Builds the home screen: a rounded, auto-turning banner, a vertical list of questionnaire topics,
 * a three-column grid of detection items, and shortcuts that open other screens. On the first
 * onResume, onReloadApi calls onRefresh, which asks the presenter for index data. A
 * pull-to-refresh takes the same path. The presenter's result arrives in getIndexSuccess. It
 * refills mBannerList, the same list instance the banner was given in initBanner, and hands the
 * two item lists to their adapters. prepare must run before initView, and initRecyclerView before
 * initEvent, because each later step dereferences objects the earlier one creates.
 */
package com.brimerio.jktc.module.main.fragment;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.biz.common.base.BaseRefreshFragment;
import com.brimerio.jktc.R;
import com.brimerio.jktc.adapter.LocalImageHolderView;
import com.brimerio.jktc.bean.IndexBean;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.health.activity.HealthRecordsActivity;
import com.brimerio.jktc.module.health.activity.IntelligentTestsActivity;
import com.brimerio.jktc.module.health.activity.SelfTestsActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.main.adatper.IndexTestAdapter;
import com.brimerio.jktc.module.main.adatper.IndexTopicTestAdapter;
import com.brimerio.jktc.module.main.mvp.contract.IndexContract;
import com.brimerio.jktc.module.main.mvp.presenter.IndexPresenter;
import com.brimerio.jktc.module.recovery.activity.HHVideoInfoActivity;
import com.brimerio.jktc.module.recovery.activity.SpecialInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class IndexFragment extends BaseRefreshFragment<IndexPresenter> implements IndexContract.IndexnView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    /**
     * Besides being clickable through onViewClicked, this label's top offset is the scroll target
     * used by scrollToQuestionnair.
     */
    @BindView(R.id.tv_own_test)
    TextView mTvOwnTest;
    @BindView(R.id.ly_content)
    LinearLayout mLyContent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView_test)
    RecyclerView mRecyclerViewTest;
    @BindView(R.id.recyclerView_self_test)
    RecyclerView mRecyclerViewSelfTest;
    @BindView(R.id.img_special_info)
    ImageView mImgSpecialInfo;
    @BindView(R.id.img_hh_info)
    ImageView mImgHHInfo;

    /**
     * Both adapters and both footer views are created once in initRecyclerView and reused across
     * refreshes; getIndexSuccess only swaps data and toggles footer visibility.
     */
    IndexTestAdapter mIndexTestAdapter;
    IndexTopicTestAdapter mTopicTestAdapter;
    View mFootviewTest;
    View mFootviewSelfTest;

    /**
     * getIndexSuccess clears and refills this one instance, the same object passed to the banner's
     * setPages, and then notifies the banner.
     */
    List<IndexBean.AdListBean> mBannerList;
    IndexBean mIndexBean;

    /**
     * Set after the first onResume triggers a load, so returning to the fragment does not refetch;
     * later loads come from pull-to-refresh or onReloadApi.
     */
    boolean isLoaded;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected IndexPresenter getPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected View getLoadView() {
        return mLyContent;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Created here so it already exists when initView's initBanner passes it to setPages.
        mBannerList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initLoadService();
        initBanner();
        initRecyclerView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts the request; isLoaded is set right after the call is
        // issued, not when data arrives.
        if (!isLoaded) {
            onReloadApi();
            isLoaded = true;
        }
    }

    private void initBanner() {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_index;
            }
        }, mBannerList)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.indicator_index_unchecked, R.drawable.indicator_index_checked})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes mBannerList directly. An entry whose redirect is null
                        // or empty (StringUtils.isEmpty treats both as empty) opens nothing.
                        String redirectResource = mBannerList.get(position).getRedirectResource();
                        if (!StringUtils.isEmpty(redirectResource)) {
                            WebActivity.start(getContext(), redirectResource);
                        }
                    }
                });

        setCornerBanner();
    }

    public void setCornerBanner() {
        /*** 设置圆角效果 **/
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height, so the rounded
                // rectangle follows size changes; the corner radius comes from the dp_5 dimension.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimensionPixelSize(R.dimen.dp_5));
            }
        });
        // Without clipping, the outline would only shape the shadow, and the banner's page content
        // would still draw square corners.
        mBanner.setClipToOutline(true);
    }

    private void initRecyclerView() {
        // 问卷题目
        mFootviewSelfTest = View.inflate(getContext(), R.layout.footerview_more, null);
        // Adapters start with no data; getIndexSuccess fills them through setNewData.
        mTopicTestAdapter = new IndexTopicTestAdapter(null);
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        mRecyclerViewSelfTest.setLayoutManager(linearManager);
        mTopicTestAdapter.setFooterView(mFootviewSelfTest);
        mRecyclerViewSelfTest.setAdapter(mTopicTestAdapter);

        // 智能检测
        mFootviewTest = View.inflate(getContext(), R.layout.footerview_more_eight, null);
        mIndexTestAdapter = new IndexTestAdapter(null);
        // Detection items are laid out three per row.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);
        mRecyclerViewTest.setLayoutManager(gridManager);
        mIndexTestAdapter.setFooterView(mFootviewTest);
        mRecyclerViewTest.setAdapter(mIndexTestAdapter);
    }

    @Override
    protected void initEvent() {
        // Depends on initRecyclerView having created the footers and adapters; called earlier,
        // these would be null.
        mFootviewTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(IntelligentTestsActivity.class);
            }
        });
        mFootviewSelfTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SelfTestsActivity.class);
            }
        });
        mIndexTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's type is passed along, so the guide screen opens for that kind
                // of detection.
                DeviceTestGuideActivity.start(mIndexTestAdapter.getItem(position).getType());
            }
        });
        // A pull gesture calls onRefresh, which issues the same index request as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTopicTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole tapped topic item is handed to the questionnaire web page.
                WebActivity.startQuestionnaire(mTopicTestAdapter.getItem(position));
            }
        });

        mImgSpecialInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SpecialInfoActivity.class);
            }
        });

        mImgHHInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(HHVideoInfoActivity.class);
            }
        });
    }

    private void requestIndexApi() {
        // mPresenter is the instance produced by getPresenter.
        mPresenter.getIndex();
    }

    /**
     * The bindings for these three ids are attached in IndexFragment_ViewBinding, whose debouncing
     * listeners forward here.
     */
    @OnClick({R.id.tv_health_record, R.id.tv_own_test, R.id.tv_test})
    public void onViewClicked(View view) {
        // Any other view id matches no case and is ignored.
        switch (view.getId()) {
            case R.id.tv_health_record:
                ActivityUtils.startActivity(HealthRecordsActivity.class);
                break;
            case R.id.tv_own_test:
                ActivityUtils.startActivity(SelfTestsActivity.class);
                break;
            case R.id.tv_test: //智能检测
                ActivityUtils.startActivity(IntelligentTestsActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestIndexApi();
    }

    @Override
    protected void onReloadApi() {
        // The base reload step runs first, then the index request is issued through onRefresh.
        super.onReloadApi();
        onRefresh();
    }

    @Override
    public void getIndexSuccess(IndexBean indexBean) {
        mIndexBean = indexBean;
        mBannerList.clear();
        mBannerList.addAll(indexBean.getAdList());
        // Looping and page dots are turned on only for more than one ad. For example, one ad gives
        // a static banner with no dots, and three ads give looping with dots.
        mBanner.setCanLoop(mBannerList.size() > 1);
        mBanner.setPointViewVisible(mBannerList.size() > 1);
        mBanner.notifyDataSetChanged();

        // A footer is shown only when a list reaches its threshold: five or more topics (four
        // hides it, five shows it), and six or more detection items (five hides it, six shows it).
        mFootviewSelfTest.setVisibility(indexBean.getSelfList().size() >= 5 ? View.VISIBLE : View.GONE);
        mFootviewTest.setVisibility(indexBean.getIntelList().size() < 6 ? View.GONE : View.VISIBLE);

        // The footer visibility above is set before the new data is handed to the adapters.
        mTopicTestAdapter.setNewData(indexBean.getSelfList());
        mIndexTestAdapter.setNewData(indexBean.getIntelList());
    }

    @Override
    protected void closePullToRefreshAnim() {
        // Stops the swipe spinner that a pull gesture started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void scrollToQuestionnair() {
        // getTop is the label's offset within its direct parent, and that value is used as the
        // absolute scroll y of the nested scroll view.
        mNestedScrollView.scrollTo(0, mTvOwnTest.getTop());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBanner != null) {
            // Pages turn every 4000 ms, only between onStart and onStop, so the carousel does not
            // run while the fragment is stopped.
            mBanner.startTurning(4000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }
}
