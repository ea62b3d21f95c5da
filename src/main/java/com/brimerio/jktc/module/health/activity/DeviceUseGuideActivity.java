/*
 * Shows a paged, step-by-step guide for one device type, taken from the int extra that start puts
 * under KEY_TYPE. prepare reads the type before initView builds the banner. Every lookup,
 * including images, step titles, step descriptions, colors and the toolbar title, branches on that
 * type. The banner pages through the type's images, and onPageSelected keeps the title and
 * description texts in step with the page index. On each resume the root background is painted for
 * the type, and false is written under a type-specific key in the noClearMMKV store.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.adapter.DeviceUseGuideAdapter;
import com.brimerio.jktc.widget.NGGuidePageTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceUseGuideActivity extends BaseActivity {
    /**
     * Intent extra key holding the device type. The codes handled in this class are 4 to 8.
     */
    static final String KEY_TYPE = "type";
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ly_root)
    LinearLayout mLyRoot;
    DeviceUseGuideAdapter mAdapter;
    List<Integer> mImgs;
    int type;

    /**
     * Launches from the current top activity, so callers need no Context of their own.
     */
    public static void start(int type) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), DeviceUseGuideActivity.class);
        intent.putExtra(KEY_TYPE, type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Step images for type 8, in page order. A page's position in these arrays is also the index
     * into the matching title and description arrays.
     */
    Integer[] ecg01Array = new Integer[] {
            R.mipmap.bg_ecg01_use_step_one,
            R.mipmap.bg_ecgv2_use_step_two,
            R.mipmap.bg_ecg01_use_step_three
    };
    Integer[] ecgV2Array = new Integer[] {
            R.mipmap.bg_ecgv2_use_step_one,
            R.mipmap.bg_ecgv2_use_step_two,
            R.mipmap.bg_ecgv2_use_step_three
    };
    Integer[] tempArray = new Integer[] {
            R.mipmap.bg_temp_device_use_step_one,
            R.mipmap.bg_temp_device_use_step_two,
            R.mipmap.bg_temp_device_use_step_three
    };
    /**
     * The Omron types 4 and 5 have two pages each, matching the two entries of omronDescArray.
     * Only the first two entries of omronTitleArray are ever reached.
     */
    Integer[] omronU32JArray = new Integer[] {
            R.mipmap.bg_omron_u32j_use_step_one,
            R.mipmap.bg_omron_9200t_use_step_two,
    };
    Integer[] omron9200TArray = new Integer[] {
            R.mipmap.bg_omron_9200t_use_step_one,
            R.mipmap.bg_omron_9200t_use_step_two,
    };
    String[] ecgDescArray = new String[] {
            "识别心电记录仪的正面和背面",
            "揭下电极片正面的1号透明膜后，将心电记录仪背面与电极片完全贴合。",
            "将心电记录仪右端紧贴胸骨上端，与右肩和胸骨末端的连线平行放置。"
    };
    String[] tempDescArray = new String[] {
            "识别电子体温贴的正面和背面",
            "将体温贴头部穿过胶贴，并将两面离型膜撕开。",
            "将体温贴与胶贴粘合后，将其传感器头部置于腋下粘牢。"
    };
    String[] omronDescArray = new String[] {
            "血压测量完成后，保持血压计开机状态",
            "在APP中，点击“数据同步”，上传最新数据。"
    };
    String[] ecgTitleArray = new String[] {
            "产品外观",
            "贴合电极片",
            "佩戴记录仪"
    };
    String[] tempTitleArray = new String[] {
            "产品外观",
            "穿越胶贴",
            "佩戴体温贴"
    };
    String[] omronTitleArray = new String[] {
            "血压测量",
            "数据同步",
            "佩戴体温贴"
    };

    @Override
    protected void prepare() {
        super.prepare();
        // Falls back to 0 when the launching intent carries no type.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        mImgs = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        // getImgs sets the page count. onPageSelected uses the same position to index getDesc and
        // getTitleArray, so each text array needs at least as many entries as the image list.
        mAdapter = new DeviceUseGuideAdapter(getImgs());
        // Fills in page 0's texts up front, so they match the first page before any page change is
        // reported.
        mTvDesc.setText(getDesc()[0]);
        mTvTitle.setText(getTitleArray()[0]);
        // The banner auto-advances every 5000 ms. The lifecycle observer ties its looping to this
        // activity's lifecycle.
        mBanner.setAdapter(mAdapter)
                .addBannerLifecycleObserver(this)
                .setLoopTime(5000)
                .setIndicator(new CircleIndicator(this))
                .setIndicatorNormalColor(getNormalColor())
                .setIndicatorSelectedColor(ContextCompat.getColor(this, R.color.colorWhite))
                .setPageTransformer(new NGGuidePageTransformer())
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtils.e("position>>"+position);
                        // Example: for type 6 at position 1, this shows tempDescArray[1] and
                        // tempTitleArray[1].
                        mTvDesc.setText(getDesc()[position]);
                        mTvTitle.setText(getTitleArray()[position]);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        mTitlebar.setTitle(getTopTitle());
    }

    @Override
    public int getBarCar() {
        switch (type) {
            case 6:
                return R.color.color56A3EF;
            case 7:
            case 8:
                return R.color.color21CEAE;
        }
        return R.color.colorF59880;
    }

    /**
     * Any type outside 4 to 8 gets an empty title.
     */
    private String getTopTitle() {
        switch (type) {
            case 8:
                return "如何佩戴心电记录仪（标准款）";
            case 7:
                return "如何佩戴心电记录仪（便携款）";
            case 6:
                return "如何佩戴智能电子体温贴";
            case 5:
                return "如何操作同步数据（U32J）";
            case 4:
                return "如何操作同步数据（9200T）";
        }
        return "";
    }

    /**
     * Unlike getBarCar, this resolves the color to an int, because the banner indicator takes a
     * color value.
     */
    private int getNormalColor() {
        switch (type) {
            case 8:
            case 7:
                return ContextCompat.getColor(this, R.color.color90E7D7);
            case 6:
                return ContextCompat.getColor(this, R.color.colorABD1F7);
        }
        return ContextCompat.getColor(this, R.color.colorFACCC0);
    }

    /**
     * Any type other than 6, 7 or 8 gets the Omron descriptions.
     */
    private String[] getDesc() {
        switch (type) {
            case 8:
            case 7:
                return ecgDescArray;
            case 6:
                return tempDescArray;
        }
        return omronDescArray;
    }

    private String[] getTitleArray() {
        switch (type) {
            case 8:
            case 7:
                return ecgTitleArray;
            case 6:
                return tempTitleArray;
        }
        return omronTitleArray;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String key = "";
        // Each case sets both the root background and the storage key for that type. Types 4 and 5
        // share a background but keep separate keys.
        switch (type) {
            case 8:
                key = "isShowDeviceUseGuideECG01";
                mLyRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color21CEAE));
                break;
            case 7:
                key = "isShowDeviceUseGuideECGV2";
                mLyRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color21CEAE));
                break;
            case 6:
                mLyRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color56A3EF));
                key = "isShowDeviceUseGuideTemp";
                break;
            case 5:
                mLyRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.colorF59880));
                key = "isShowDeviceUseGuideOmronU32J";
                break;
            case 4:
                mLyRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.colorF59880));
                key = "isShowDeviceUseGuideOmron9200T";
                break;
        }
        // Runs on every resume, writing false under the type's key in the store opened by the id
        // noClearMMKV.
        MMKV.mmkvWithID("noClearMMKV").encode(key, false);
    }

    /**
     * Arrays.asList wraps the field array as a fixed-size list. Types outside 4 to 8 return null.
     */
    public List<Integer> getImgs() {
        if (type == 8) {
            return Arrays.asList(ecg01Array);
        }
        if (type == 7) {
            return Arrays.asList(ecgV2Array);
        }
        if (type == 5) {
            return Arrays.asList(omronU32JArray);
        }
        if (type == 4) {
            return Arrays.asList(omron9200TArray);
        }
        if (type == 6) {
            return Arrays.asList(tempArray);
        }
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_use_guide;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }
}
