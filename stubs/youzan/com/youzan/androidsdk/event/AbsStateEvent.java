// Stand-in for the Youzan mall SDK's AbsStateEvent (vendor AAR, not served; not rebuilt): a page finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
