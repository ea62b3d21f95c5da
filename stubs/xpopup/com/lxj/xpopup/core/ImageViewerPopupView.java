// Stand-in for XPopup ImageViewerPopupView (not served): one image, full screen, loaded through the app's loader.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final XPopupImageLoader loader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader loader) {
        super(context);
        this.url = url;
        this.loader = loader;
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(0xFF000000);
        // This stub uses a single plain ImageView with no pinch zoom and no paging, unlike
        // XPopup's image viewer, which supports zooming and swiping between images.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (loader != null) loader.loadImage(0, url, imageView);
    }

    @Override
    boolean isFullScreen() {
        return true;
    }
}
