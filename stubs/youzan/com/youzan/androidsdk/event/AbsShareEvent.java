// Stand-in for the Youzan mall SDK's AbsShareEvent (vendor AAR, not served; not rebuilt): the page asks to share.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(Context context, GoodsShareModel goodsShareModel);
}
