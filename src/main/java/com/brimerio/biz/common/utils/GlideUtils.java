/*
 * Loads images into an ImageView through Glide, optionally cropped to a circle, with optional
 * placeholder and error drawables. Every public setter takes its context from the view and
 * forwards to one of two private loaders, one for URL strings and one for resource ids. URLs
 * ending in .svg or .SVG skip the option building and go through GlideApp as a PictureDrawable.
 */
package com.brimerio.biz.common.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimerio.biz.common.imagloader.GlideApp;

public final class GlideUtils {

    /**
     * 圆形(网络图)
     *
     * @param url  地址
     * @param view imageView
     */
    public static void setCircleImage(String url, ImageView view) {
        load(view.getContext(), url, view, true, 0, 0);
    }

    /**
     * 圆形(本地图)
     *
     * @param resId 本地图片资源id
     * @param view  imageView
     */
    public static void setCircleImage(int resId, ImageView view) {
        load(view.getContext(), resId, view, true, 0, 0);
    }

    /**
     * 圆形(网络图)
     *
     * @param url      地址
     * @param view     imageView
     * @param emptyRes 数据为空显示的图片
     * @param errorRes 加载错误显示的图片
     */
    public static void setCircleImage(String url, ImageView view, int emptyRes, int errorRes) {
        // The loader takes errorRes before emptyRes, so the two are passed in the reverse of this
        // method's parameter order.
        load(view.getContext(), url, view, true, errorRes, emptyRes);
    }

    /**
     * 圆形(网络图)
     *
     * @param url      地址
     * @param view     imageView
     * @param errorRes 为图片空或者出错的时候显示占位图
     */
    public static void setCircleImage(String url, ImageView view, int errorRes) {
        // Zero for emptyRes means no placeholder is set, so only errorRes is shown, and only when
        // loading fails.
        load(view.getContext(), url, view, true, errorRes, 0);
    }

    /**
     * (网络图)
     *
     * @param url  地址
     * @param view imageView
     */
    public static void setImage(String url, ImageView view) {
        load(view.getContext(), url, view, false, 0, 0);
    }

    /**
     * (网络图)
     *
     * @param url      地址
     * @param view     imageView
     * @param emptyRes 数据为空显示的图片
     * @param errorRes 加载错误显示的图片
     */
    public static void setImage(String url, ImageView view, int emptyRes, int errorRes) {
        load(view.getContext(), url, view, false, errorRes, emptyRes);
    }

    /**
     * (网络图)
     *
     * @param url      地址
     * @param view     imageView
     * @param errorRes 为图片空或者出错的时候显示占位图
     */
    public static void setImage(String url, ImageView view, int errorRes) {
        load(view.getContext(), url, view, false, errorRes, 0);
    }

    /**
     * No RequestOptions are applied here, so circle cropping, placeholder and error drawables have
     * no effect on SVG URLs.
     */
    private static void setSvgImage(String url, ImageView view) {
        GlideApp.with(view.getContext())
                .as(PictureDrawable.class)
                .load(url)
                .into(view);
    }

    private static void load(Context context, String url, ImageView view, boolean isCircle, int errorRes, int emptyRes) {
        // StringUtils.isEmpty covers null, so a null or empty url takes the normal Glide path;
        // only the two exact suffix spellings match, so ".Svg" also goes the normal way.
        if (!StringUtils.isEmpty(url) && (url.endsWith(".svg") || url.endsWith(".SVG"))) {
            setSvgImage(url, view);
        } else {
            RequestOptions opt = new RequestOptions();
            opt.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Zero is the "not set" marker for both drawables, which works because Android
            // resource ids are never zero.
            if (errorRes != 0) {
                opt.error(errorRes);
            }
            if (emptyRes != 0) {
                opt.placeholder(emptyRes);
            }
            if (isCircle) {
                opt.circleCrop();
            }
            // Turning off animation drops Glide's default fade, so the image replaces the
            // placeholder at once.
            opt.dontAnimate();

            Glide.with(context).load(url).apply(opt).into(view);
        }
    }

    /**
     * Only setCircleImage(int, ImageView) calls this, with both drawables zero, so in practice
     * only caching, circle crop and no-animation apply.
     */
    private static void load(Context context, int resId, ImageView view, boolean isCircle, int errorRes, int emptyRes) {
        RequestOptions opt = new RequestOptions();
        opt.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (errorRes != 0) {
            opt.error(errorRes);
        }
        if (emptyRes != 0) {
            opt.placeholder(emptyRes);
        }
        if (isCircle) {
            opt.circleCrop();
        }
        opt.dontAnimate();

        Glide.with(context).load(resId).apply(opt).into(view);
    }

}
