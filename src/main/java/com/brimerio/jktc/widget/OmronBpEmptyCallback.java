/*
 * LoadSir state callback whose view is inflated from the emptyview_omron_bp layout.
 */
package com.brimerio.jktc.widget;

import com.kingja.loadsir.callback.Callback;
import com.brimerio.jktc.R;

public class OmronBpEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.emptyview_omron_bp;
    }
}
