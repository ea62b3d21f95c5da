// Stand-in for ConvenientBanner 2.1.x CBViewHolderCreator (not served): only what this app calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
