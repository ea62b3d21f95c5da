// Stand-in for XPopup CenterPopupView (not served): a BasePopupView shown centred in a Dialog.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
