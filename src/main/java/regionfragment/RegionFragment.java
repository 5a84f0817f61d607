/*
 * Shows one region card in the region pager. The page position in the arguments picks the colour,
 * the location icon and the caption, and a tap on the card reports that position to the listener.
 * Positions 0, 1 and 2 draw the three regions. RegionPagerAdapter sets both the position argument
 * and the listener before the fragment is shown.
 */
package regionfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tcs.tatasteel.R;

import region.RegionSelectionListener;

public class RegionFragment extends Fragment {

    /**
     * Set directly by RegionPagerAdapter.getItem rather than passed through the arguments Bundle.
     */
    public RegionSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_region, container, false);

        ImageView ivRegion = view.findViewById(R.id.iv_region);
        ImageView ivLocationIcon = view.findViewById(R.id.iv_location_icon);
        TextView tvRegion = view.findViewById(R.id.tv_region_name);

        // The arguments must hold "position"; getInt returns 0 when the key is absent, which draws
        // the first region.
        Bundle args = getArguments();

        final int position = args.getInt("position");

        // A position outside 0–2 leaves the views as they were inflated from the layout.
        switch (position) {

            case 0:

                ivRegion.setBackgroundColor(getResources().getColor(R.color.noamundi_app_color));
                ivLocationIcon.setImageResource(R.drawable.ic_location_noamundi);
                tvRegion.setText("NOAMUNDI");
                break;

            case 1:
                ivRegion.setBackgroundColor(getResources().getColor(R.color.jamshedpur_app_color));
                ivLocationIcon.setImageResource(R.drawable.ic_location_jamshedpur);
                tvRegion.setText("JAMSHEDPUR");
                break;
            case 2:
                ivRegion.setBackgroundColor(getResources().getColor(R.color.tata_steel_blue));
                ivLocationIcon.setImageResource(R.drawable.ic_location_bhubaneswar);
                tvRegion.setText("BHUBNESHWAR");
                break;
        }

        // The listener is cast to RegionSettingFragment, so it must be that class. Each case
        // forwards the position it matched; e.g. tapping page 1 calls onRegionSelected(1,
        // iv_region's id).
        ivRegion.setOnClickListener(view1 -> {
            switch (position) {

                case 0:
                    ((RegionSettingFragment) listener).onRegionSelected(0, view1.getId());
                    break;

                case 1:
                    ((RegionSettingFragment) listener).onRegionSelected(1, view1.getId());
                    break;

                case 2:
                    ((RegionSettingFragment) listener).onRegionSelected(2, view1.getId());
                    break;
            }
        });

        return view;
    }
}
