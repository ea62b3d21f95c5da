/*
 * Configures Glide for the app by adding a decode path from InputStream to SVG document and a
 * transcoder from SVG to PictureDrawable, so a request for a PictureDrawable can load an SVG file.
 */
package com.brimerio.biz.common.imagloader;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Glide 配置；Glide 的注解处理器据此在本包生成 GlideApp。
 * 注册 SVG 解码，使 GlideApp.with(..).as(PictureDrawable.class) 能加载 .svg 图片
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from also scanning the manifest for modules.
        return false;
    }
}
