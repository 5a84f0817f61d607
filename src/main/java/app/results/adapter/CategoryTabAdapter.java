/*
 * Renders a horizontal row of category tabs, one per CategoryDetail, and keeps exactly one index
 * marked as selected. The adapter holds selectedPosition, and each bind colours a tab white when
 * its position matches it. Each bind also attaches a CategoryTabClickListener, which moves the
 * selection and reports the tapped category to the OnCategoryClickListener. A separator follows
 * every tab except the last.
 */
package app.results.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.marathonproduct.common.beans.masterdata_events.CategoryDetail;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabAdapter extends RecyclerView.Adapter {
    public List<CategoryDetail> categories;
    public final OnCategoryClickListener listener;
    public Context context;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is selected before any tap,
     * and CategoryTabClickListener writes it directly.
     */
    public int selectedPosition = 0;

    /**
     * Starts with an empty list, so getItemCount is 0 and no row is ever created or bound.
     */
    public CategoryTabAdapter() {
        this.categories = new ArrayList<>();
        this.listener = null;
    }

    public CategoryTabAdapter(Context context, List<CategoryDetail> categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.currentresults_categories_horizontal_scroll_layout, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;
        int size = categories.size();
        CategoryDetail detail = categories.get(position);
        String category = detail.getName();

        catHolder.nameText.setText(category);
        if (position == selectedPosition)
            catHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        else
            catHolder.nameText.setTextColor(context.getResources().getColor(R.color.tab_layout_tabs_background));
        
        // A new listener captures this row's position and detail at bind time, so rows must be
        // rebound after the list changes for the captured index to match.
        catHolder.nameText.setOnClickListener(new CategoryTabClickListener(this, position, detail));
        
        // The separator appears only between tabs: with 3 tabs, positions 0 and 1 show it and
        // position 2 hides it. Both states are set because holders are recycled.
        if (position < size - 1)
            catHolder.separator.setVisibility(View.VISIBLE);
        else
            catHolder.separator.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View separator;

        public CategoryViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_currentresults_horizontalscroll_category_name);
            separator = view.findViewById(R.id.view_separator);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(CategoryDetail detail, int position);
    }
}
