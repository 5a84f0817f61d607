/*
 * Lists overlay categories for the course map as rows, each with a title and an on/off switch.
 * Each tap flips the category's on flag and adds or removes its id in selectedCategories. It then
 * asks CourseMapFragment to redraw using that list. The on flag stored on each OverlayCategories
 * item is what gets rebound when rows are recycled.
 */
package app.coursemap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.RegionHelper;

import androidx.fragment.app.FragmentActivity;

import com.tcs.marathonproduct.maps.beans.OverlayCategories;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class TitleAdapter extends RecyclerView.Adapter {

    public ArrayList<OverlayCategories> hotspotNames;
    public Context context;
    /**
     * Holds the ids of switched-on categories, with no duplicates. The same list object is passed
     * to drawSelectedCategories after every toggle. It is filled only by taps, not from items that
     * start out on.
     */
    public ArrayList<String> selectedCategories = new ArrayList<>();
    public CourseMapFragment courseMapFragment;

    public TitleAdapter(ArrayList<OverlayCategories> hotspotNames, FragmentActivity context, CourseMapFragment courseMapFragment) {
        this.hotspotNames = hotspotNames;
        this.context = context;
        this.courseMapFragment = courseMapFragment;
    }

    public class HotSpotViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public SwitchCompat titleSwitch;
        public View separator;
        public HotSpotViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            titleSwitch = view.findViewById(R.id.titleSwitch);
            separator = view.findViewById(R.id.seperator);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(context).
                inflate(R.layout.hotspot_titles_item, parent, false);

        return new HotSpotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotSpotViewHolder myHolder = (HotSpotViewHolder) holder;
        final OverlayCategories hotSpotName = hotspotNames.get(position);
        // The state is held in a one-element array so the anonymous listener can change it. Its
        // real starting value is loaded from isOn after the listener is attached.
        final boolean[] isChecked = {false};
        if (hotSpotName != null) {

            // The title is concatenated into a String first, so a null title becomes the text
            // "null" here.
            if(!RegionHelper.isEmpty(hotSpotName.getTitle() + ""))
            myHolder.titleText.setText(" " + hotSpotName.getTitle());
            else
                myHolder.titleText.setText(" NA");
            myHolder.titleSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The code toggles from the cached state, not from the switch, and then forces
                    // the switch to match. This keeps the item flag, the list and the switch in
                    // step.
                    if (!isChecked[0]){

                        if(!selectedCategories.contains(hotSpotName.getId()))
                            selectedCategories.add(hotSpotName.getId());

                        isChecked[0] =true;
                        hotSpotName.setOn(isChecked[0]);
                        myHolder.titleSwitch.setChecked(true);
                    } else {
                        if(selectedCategories.contains(hotSpotName.getId()))
                             selectedCategories.remove(hotSpotName.getId());
                        isChecked[0] =false;
                        hotSpotName.setOn(isChecked[0]);
                        myHolder.titleSwitch.setChecked(false);
                    }
                    courseMapFragment.drawSelectedCategories(selectedCategories);
                }
            });
            isChecked[0] = hotSpotName.isOn();
            myHolder.titleSwitch.setChecked(isChecked[0]);

            // The last row hides its separator only when there are two or more rows, so a single
            // row keeps it. For example, with size 3, position 2 hides it while positions 0 and 1
            // show it.
            if(position == hotspotNames.size() - 1 && hotspotNames.size() > 1) {
                myHolder.separator.setVisibility(View.GONE);
            } else {
                myHolder.separator.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {

        return this.hotspotNames.size();
    }
}
