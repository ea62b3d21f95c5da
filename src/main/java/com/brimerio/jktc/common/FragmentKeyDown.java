package com.brimerio.jktc.common;

import android.view.KeyEvent;

/**
 * Lets a fragment handle a key press of its host activity, e.g. back inside a web page.
 */
public interface FragmentKeyDown {

    /**
     * Returns true when the fragment consumed the key.
     */
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
