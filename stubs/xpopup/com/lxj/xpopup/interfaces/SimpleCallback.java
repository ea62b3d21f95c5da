// Stand-in for XPopup SimpleCallback (not served): only what this app calls.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    /** Called once each time the popup has been dismissed. */
    public void onDismiss() {
    }
}
