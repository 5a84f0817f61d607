/*
 * Shows one icon for each overlay category in a list on the course map. Each row's image is a
 * bitmap that CourseMapFragment builds from the category title, so the adapter stores no image
 * data. The row count follows the places list given to the constructor.
 */
package app.main.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.coursemap.CourseMapFragment;

import androidx.fragment.app.FragmentActivity;

import com.tcs.marathonproduct.maps.beans.OverlayCategories;
import com.tcs.tatasteel.R;

import java.util.List;

public class NearbyPlacesAdapter  extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so items added later appear only after the adapter is
     * notified.
     */
    public List<OverlayCategories> places;
    public Context context;
    public CourseMapFragment courseMapFragment;

    public NearbyPlacesAdapter(List<OverlayCategories> places, FragmentActivity context, CourseMapFragment courseMapFragment) {
        this.places = places;
        this.context = context;
        this.courseMapFragment = courseMapFragment;
    }

    public class NearbyPlaceViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public NearbyPlaceViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_card);
         }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(context).
                inflate(R.layout.nearby_places_holder, parent, false);

        return new NearbyPlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NearbyPlaceViewHolder myHolder = (NearbyPlaceViewHolder) holder;
        // categoryIcon is called again on every bind, including when recycled rows are rebound. A
        // null title is passed to it unchanged.
        myHolder.imageView.setImageBitmap(courseMapFragment.categoryIcon(places.get(position).getTitle()));
    }


    @Override
    public int getItemCount() {
        return this.places.size();
    }
}
