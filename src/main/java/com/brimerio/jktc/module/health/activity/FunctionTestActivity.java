/*
 * Screen with one check button that hands the user over to another app. If that app's package is
 * installed it is launched; otherwise a confirm dialog offers to open a download page through an
 * ACTION_VIEW intent.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.widget.WidgetHelper;

public class FunctionTestActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();


    }


    @OnClick(R.id.tv_check)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_check) {
            // The same package name is used for the install check and the launch, so both must
            // change together.
            if (AppUtils.isAppInstalled("com.assistant.yimai")) {
                AppUtils.launchApp("com.assistant.yimai");
            } else {
                WidgetHelper.showConfirmDialog(this, "请先安装颐麦健康助手APP, 完成功能态评测", "立即安装", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://download.emyhealth.cn/assistant");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
            }
        }

    }


    @Override
    protected int getContentViewId() {
        // This layout must contain tv_check, which the binding class looks up as a required view.
        return R.layout.activity_function_device;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


}
