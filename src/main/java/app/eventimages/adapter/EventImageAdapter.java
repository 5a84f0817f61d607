/*
 * Shows the category names as a row of tabs in a RecyclerView. The tab at selectedPosition is
 * white and every tab except the last has a separator after it. Tapping a tab stores its position
 * and rebinds every row to move the highlight. It then asks the fragment to show the videos or
 * images list from its categoriesMap.
 */
package app.eventimages.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.eventimages.ui.EventImageFragment;

import com.tcs.tatasteel.R;

import java.util.List;

/** The Images / Videos tabs above the event-image grid. */
public class EventImageAdapter extends RecyclerView.Adapter<EventImageAdapter.CategoryViewHolder> {
    public final Activity activity;
    public final List<String> categories;
    public final EventImageFragment fragment;
    /**
     * Starts at 0, so the first tab is highlighted until another is tapped.
     */
    public int selectedPosition = 0;

    public EventImageAdapter(Activity activity, List<String> categories, EventImageFragment fragment) {
        this.activity = activity;
        this.categories = categories;
        this.fragment = fragment;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.currentresults_categories_horizontal_scroll_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        String category = categories.get(position);
        holder.nameText.setText(category);
        holder.nameText.setTextColor(activity.getResources().getColor(position == selectedPosition ? R.color.white : R.color.tab_layout_tabs_background));
        // With three categories, positions 0 and 1 show the separator and position 2 hides it.
        holder.separator.setVisibility(position < categories.size() - 1 ? View.VISIBLE : View.GONE);
        holder.nameText.setOnClickListener(view -> {
            // The holder's position is read at tap time, not the bound one. It is -1 if the holder
            // was removed, and then no tab stays highlighted.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            // Only a name equal to the videos heading string shows videos; every other tab shows
            // images.
            if (category.equals(activity.getString(R.string.heading_videos))) {
                fragment.showVideos(fragment.categoriesMap.get("videos"));
            } else {
                fragment.showImages(fragment.categoriesMap.get("images"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final View separator;

        public CategoryViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_currentresults_horizontalscroll_category_name);
            separator = view.findViewById(R.id.view_separator);
        }
    }
}
