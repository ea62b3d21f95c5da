// Stand-in for the Youzan mall SDK's AbsAuthEvent (vendor AAR, not served; not rebuilt): the page needs a logged-in user.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
