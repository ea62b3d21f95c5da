/*
 * Shows a bottom, full-width dialog with a five-column grid of share targets and sends a tap on
 * one of them to the matching share path. The share data travels as a serialized argument under
 * "shareInfo" and is read back in onActivityCreated. getData builds the grid from the installed
 * clients plus SMS and copy-link. The click handler then routes by platform name to the clipboard,
 * showWeibo, shareSms or showShare. Each of these SDK paths reports to the one shared
 * platformActionListener. The view binding made in createView is released in onDestroyView.
 */
package com.brimerio.jktc.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.MobSDK;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.brimerio.biz.common.utils.ClipboardUtils;
import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.ShareAdapter;
import com.brimerio.jktc.bean.ShareInfoBean;
import com.brimerio.jktc.bean.ShareItemBean;
import com.brimerio.jktc.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends AbsBaseCircleDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled from the arguments in onActivityCreated; the share methods read it without a null
     * check and are reached only after the click handler's null guard.
     */
    ShareInfoBean mShareInfoBean;
    /**
     * Holds the binding created in createView so onDestroyView can release the view references.
     */
    Unbinder mUnbinder;

    /**
     * The dialog is set to bottom full-width placement here, before it is ever shown. The system
     * calls this one to rebuild a showing dialog with its arguments after the activity is recreated.
     */
    public ShareDialog() {
        bottomFull();
    }

    /**
     * Stores the bean under the same "shareInfo" key that onActivityCreated reads; calling this()
     * keeps the bottom full-width placement.
     */
    public ShareDialog(ShareInfoBean shareInfoBean) {
        this();
        Bundle args = new Bundle();
        args.putSerializable("shareInfo", shareInfoBean);
        setArguments(args);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        LogUtils.e("createView");
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // Binding fills mRecyclerView, which onActivityCreated configures, so the view must be
        // created before that callback runs.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e("onActivityCreated");
        // requireArguments throws IllegalStateException when no arguments were ever set, so the
        // dialog must come from the bean constructor or be recreated with its saved arguments.
        mShareInfoBean = (ShareInfoBean) requireArguments().getSerializable("shareInfo");
        // The listener captures this same list, so a click position indexes exactly the items the
        // adapter is showing.
        final List<ShareItemBean> shareItemBeans = getData();
        ShareAdapter shareAdapter = new ShareAdapter(shareItemBeans);
        // Five items per row; with every client installed, getData returns 7 items, which fill one
        // full row and two cells of a second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mShareInfoBean == null) return;
                String platform = shareItemBeans.get(position).getPlatform();
                // The copy-link item built in getData is the one item given no platform, so it
                // lands here.
                if (StringUtils.isEmpty(platform)) {
                    // Text and URL are joined with no separator.
                    ClipboardUtils.copyText(mShareInfoBean.getSharedText() + mShareInfoBean.getSharedUrl());
                    ToastUtils.showShort("已复制");
                } else if (platform.equals(SinaWeibo.NAME)) {
                    showWeibo(platform);
                } else if (platform.equals(ShortMessage.NAME)) {
                    shareSms();
                } else {
                    showShare(platform);
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shares through OnekeyShare: QQ and QZone get the URL as the title link, other platforms as
     * the plain URL, and the logo is passed both as image path and image URL.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        if (!platform.equals(SinaWeibo.NAME)) {
            oks.setTitle(mShareInfoBean.getSharedTitle());
        }
        oks.setText(mShareInfoBean.getSharedText());
        if (platform.equals(QZone.NAME) || platform.equals(QQ.NAME)) {
            oks.setTitleUrl(mShareInfoBean.getSharedUrl());
        } else {
            oks.setUrl(mShareInfoBean.getSharedUrl());
        }
        oks.setImagePath(mShareInfoBean.getSharedLogo());
        oks.setImageUrl(mShareInfoBean.getSharedLogo());
        LogUtils.e("tag", "====getSharedLogo===" + mShareInfoBean.getSharedLogo());
        oks.setPlatform(platform);
        oks.setCallback(platformActionListener);
        // Shown with the SDK's application context rather than the dialog's own context.
        oks.show(MobSDK.getContext());
    }

    /**
     * Weibo gets no separate URL field, so the URL is appended to the text, and only the logo URL
     * is set as the image.
     */
    private void showWeibo(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setText(mShareInfoBean.getSharedText() + mShareInfoBean.getSharedUrl());
        oks.setImageUrl(mShareInfoBean.getSharedLogo());
        oks.setPlatform(platform);
        oks.setCallback(platformActionListener);
        oks.show(MobSDK.getContext());
    }

    /**
     * Calls the SMS platform directly through ShareSDK instead of OnekeyShare; on API 23 and later
     * the message is text plus URL, and below that it is the URL alone.
     */
    private void shareSms() {
        Platform shortMessage = ShareSDK.getPlatform(ShortMessage.NAME);
        Platform.ShareParams shortMessageParam = new Platform.ShareParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shortMessageParam.setText(mShareInfoBean.getSharedText() + mShareInfoBean.getSharedUrl());
        } else {
            shortMessageParam.setText(mShareInfoBean.getSharedUrl());
        }
        shortMessageParam.setTitle(mShareInfoBean.getSharedTitle());
        shortMessage.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        shortMessage.share(shortMessageParam);
    }

    /**
     * Shared by all three share paths; onComplete and onCancel both toast the platform name, while
     * onError prints the stack trace and toasts a failure message.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort(platform.getName());
            LogUtils.e("tag", "==onComplete====" + platform.getName());
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            throwable.printStackTrace();
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {

            LogUtils.e("tag", "==onCancel====" + platform.getName());
            ToastUtils.showShort(platform.getName());
        }
    };

    /**
     * Builds the grid in a fixed order: the WeChat pair, the QQ pair and Weibo only when their
     * clients are detected, then SMS and copy-link always last. With no clients installed, the
     * list holds just those 2 items.
     */
    private List<ShareItemBean> getData() {
        List<ShareItemBean> shareItemBeans = new ArrayList<>();
        if (ShareUtils.isWeixinInstalled(getContext())) {
            ShareItemBean wechatItem = new ShareItemBean();
            wechatItem.setIconResId(R.mipmap.icon_share_wechat);
            wechatItem.setName("微信好友");
            wechatItem.setPlatform(Wechat.NAME);
            ShareItemBean wechatMomentsItem = new ShareItemBean();
            wechatMomentsItem.setIconResId(R.mipmap.icon_share_wechatmoments);
            wechatMomentsItem.setName("朋友圈");
            wechatMomentsItem.setPlatform(WechatMoments.NAME);
            shareItemBeans.add(wechatItem);
            shareItemBeans.add(wechatMomentsItem);
        }

        if (ShareUtils.isQQClientInstalled(getContext())) {
            ShareItemBean qqItem = new ShareItemBean();
            qqItem.setIconResId(R.mipmap.icon_share_qq);
            qqItem.setName("QQ");
            qqItem.setPlatform(QQ.NAME);
            ShareItemBean qZoneItem = new ShareItemBean();
            qZoneItem.setIconResId(R.mipmap.icon_share_qqzone);
            qZoneItem.setName("QQ空间");
            qZoneItem.setPlatform(QZone.NAME);
            shareItemBeans.add(qqItem);
            shareItemBeans.add(qZoneItem);
        }

        if (ShareUtils.isWeiboInstalled(getContext())) {
            ShareItemBean weiboItem = new ShareItemBean();
            weiboItem.setIconResId(R.mipmap.icon_share_sinaweibo);
            weiboItem.setName("新浪微博");
            weiboItem.setPlatform(SinaWeibo.NAME);
            shareItemBeans.add(weiboItem);
        }

        // Added whatever is installed, since shareSms goes through the platform API rather than an
        // app client.
        ShareItemBean sms = new ShareItemBean();
        sms.setIconResId(R.mipmap.icon_share_sms);
        sms.setName("短信");
        sms.setPlatform(ShortMessage.NAME);

        // No platform is set on this item, which is what sends its click to the clipboard branch.
        ShareItemBean link = new ShareItemBean();
        link.setIconResId(R.mipmap.icon_share_link);
        link.setName("复制链接");

        shareItemBeans.add(sms);
        shareItemBeans.add(link);
        return shareItemBeans;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because createView may not have run, leaving no binding to release.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Tags the fragment with the simple class name, "ShareDialog".
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, getClass().getSimpleName());
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only the cancel view is bound to this handler, and it closes the dialog.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
