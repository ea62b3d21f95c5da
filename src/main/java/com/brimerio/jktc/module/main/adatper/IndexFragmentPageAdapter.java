/*
 * Feeds a ViewPager2 from a fixed list of fragment instances, handing back the instance stored at
 * each position.
 */
package com.brimerio.jktc.module.main.adatper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class IndexFragmentPageAdapter extends FragmentStateAdapter {

    private List<Fragment> list;

    public IndexFragmentPageAdapter(FragmentActivity fragmentActivity, List<Fragment> list) {
        super(fragmentActivity);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so createFragment is never asked for any position.
        return list == null ? 0 : list.size();
    }
}
