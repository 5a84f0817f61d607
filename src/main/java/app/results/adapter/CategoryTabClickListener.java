/*
 * Handles a tap on one category tab by moving the adapter's selection to that tab, then passing
 * the tab's category and position to the adapter's listener.
 */
package app.results.adapter;

import android.view.View;

import com.tcs.marathonproduct.common.beans.masterdata_events.CategoryDetail;

public class CategoryTabClickListener implements View.OnClickListener {
    public final CategoryTabAdapter adapter;
    public final int position;
    public final CategoryDetail detail;

    public CategoryTabClickListener(CategoryTabAdapter adapter, int position, CategoryDetail detail) {
        this.adapter = adapter;
        this.position = position;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // The old row is refreshed before selectedPosition changes, so it rebinds with the
        // unselected colour, and the second call repaints the new row white.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onCategoryClicked(detail, adapter.selectedPosition);
    }
}
