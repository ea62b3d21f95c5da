// Stand-in for ConvenientBanner 2.1.x OnItemClickListener (not served): only what this app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
