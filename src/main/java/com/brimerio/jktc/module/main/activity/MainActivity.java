package com.brimerio.jktc.module.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimerio.biz.common.base.BaseMvpActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.fragment.HealthFragment;
import com.brimerio.jktc.module.main.adatper.IndexFragmentPageAdapter;
import com.brimerio.jktc.module.main.fragment.DiscoverFragment;
import com.brimerio.jktc.module.main.fragment.IndexFragment;
import com.brimerio.jktc.module.main.mvp.contract.MainContract;
import com.brimerio.jktc.module.main.mvp.presenter.MainPresenter;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.brimerio.jktc.push.NotificationManager;
import com.brimerio.jktc.utils.MapLocationUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.MainView{

    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private IndexFragmentPageAdapter mFragmentPagerAdapter;
    private List<Fragment> mListFragment;

    public static final String KEY_IS_SCROLL_TO_QUESTIONNAIR = "isScrollToQuestionnair";

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .statusBarView(R.id.statusbar)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isScrollToQuestionnair = intent.getBooleanExtra(KEY_IS_SCROLL_TO_QUESTIONNAIR, false);
        // The tab count check skips the jump while tabs are not built yet; index 0 must stay
        // IndexFragment in both mListFragment and tabLayoutResArray, or the cast fails.
        if (isScrollToQuestionnair && mTabLayout.getTabCount() > 0){
            IndexFragment indexFragment = (IndexFragment) mListFragment.get(0); //首页的fragment
            mTabLayout.getTabAt(0).select();
            indexFragment.scrollToQuestionnair();
        }
    }

    @Override
    protected void prepare() {
        super.prepare();
        //点击推送消息的处理
        Bundle extras = getIntent().getExtras();
        NotificationManager.clickNotification(extras);
        // The fragment list is built here, before initView hands it to the pager adapter.
        initFragments();
    }

    private void initFragments() {
        mListFragment = new ArrayList<>();
        mListFragment.add(new IndexFragment());   //首页

        mListFragment.add(new HealthFragment()); //健康
        mListFragment.add(new DiscoverFragment());  //发现
        mListFragment.add(new MineFragment()); //我的
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initTabLayoutAndViewPager();

        LogUtils.e("ActivityUtils.getActivityList().size()>>" + ActivityUtils.getActivityList().size());
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        requestPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新有没有未读消息
        mPresenter.getUnreadMsgCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 隐私权限申请
     */
    public void requestPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        Log.e("tag", "===accept====" + permission.name);
                        // requestEach reports each permission separately; location starts only off
                        // the coarse location result being granted.
                        if (permission.granted == true && permission.name == Manifest.permission.ACCESS_COARSE_LOCATION) {
                            startLocation();
                        }
                    }
                });
    }

    /**
     * 定位
     */
    public void startLocation() {
        MapLocationUtil locationUtil = new MapLocationUtil(getApplicationContext());
        locationUtil.startLocaiton();
    }

    private void initTabLayoutAndViewPager() {
        mFragmentPagerAdapter = new IndexFragmentPageAdapter(this, mListFragment);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Pages change only through tab selection in the listener below.
        mViewPager.setUserInputEnabled(false); //禁止ViewPager滑动

        //tab 切换监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中监听
                int position = tab.getPosition();
                //切换
                mViewPager.setCurrentItem(position, false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //取消选中监听
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重复选中
            }
        });
        // The listener is attached before tabs are added, so adding the first tab selects it and
        // drives the pager to page 0.
        mTabLayout.removeAllTabs();
        // With four pages this keeps every fragment alive, so switching tabs does not recreate
        // them.
        mViewPager.setOffscreenPageLimit(5); //预加载页面数量
        //tabLayout添加数据
        for (int i = 0; i < tabLayoutResArray.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(tabLayoutResArray[i]);
            mTabLayout.addTab(tab);
        }

        mViewPager.setCurrentItem(0);
    }
    /**
     * Order must match mListFragment: tab i shows fragment i, and indexes 0 and 3 are cast to
     * specific fragments elsewhere.
     */
    private int[] tabLayoutResArray = {
            R.layout.tab_index, R.layout.tab_health, R.layout.tab_discover, R.layout.tab_mine
    };

    @Override
    public void getUnreadMsgCountSuccess(boolean isUnread) {
        // Index 3 must be the tab_mine tab, whose custom view holds circle_hint, and the fourth
        // fragment must be MineFragment.
        View mineView = mTabLayout.getTabAt(3).getCustomView();
        View hintView = mineView.findViewById(R.id.circle_hint);
        hintView.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        //我的页面
        ((MineFragment)mListFragment.get(3)).setMsgRedHintVisibility(isUnread ? View.VISIBLE: View.GONE);
    }

    @Override
    public void getPatientCountSuccess(int count) {
    }


    /**
     * 退出app判断
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Every branch calls exitApp, so back on any page exits; returning true keeps the
            // default back handling from also running.
            if (mViewPager.getCurrentItem() == INDEX_MALL ){
                exitApp();
            }else if (mViewPager.getCurrentItem() == INDEX_DISCOVER){ //发现页面
                exitApp();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    int INDEX_MALL = 3;
    int INDEX_DISCOVER = 2;  //发现

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }
}
