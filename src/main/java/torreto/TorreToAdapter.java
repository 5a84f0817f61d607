package torreto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.m;

import region.RegionSelectionListener;

import regionfragment.RegionFragment;

public class TorreToAdapter extends m {

    public int count;

    public RegionSelectionListener listener;

    public TorreToAdapter(g_2 manager, int count, RegionSelectionListener listener) {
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

        RegionFragment fragment = new RegionFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.k(bundle);
        return fragment;
    }
}
