// Stand-in for XPopup PopupPosition (not served): only what this app calls.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
