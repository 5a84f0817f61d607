/*
 * Supplies the region pager with a fixed number of RegionFragment pages, each told its index and
 * given the shared selection listener.
 */
package regionfragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import region.RegionSelectionListener;

public class RegionPagerAdapter extends FragmentPagerAdapter {

    public int count;

    public RegionSelectionListener listener;

    /**
     * count sets the page count; RegionSettingFragment passes 3, matching the three positions
     * RegionFragment draws.
     */
    public RegionPagerAdapter(FragmentManager manager, int count, RegionSelectionListener listener) {
        super(manager);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, then
        // reuses that fragment.
        RegionFragment fragment = new RegionFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
