// Stand-in for XPopup PopupInfo (not served): the settings collected by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public PopupPosition popupPosition;
    public boolean isRequestFocus = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public SimpleCallback xPopupCallback;
}
