/*
 * Turns a list of photo or video beans into URL strings once, at construction, and shows each URL
 * as a Glide-loaded thumbnail in a grid. A tap hands the whole URL list and the tapped position to
 * the owning fragment's full-screen view.
 */
package app.eventimages.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.eventimages.ui.EventImageFragment;

import com.bumptech.glide.Glide;
import com.tcs.marathonproduct.event_images.beans.Images;
import com.tcs.marathonproduct.event_images.beans.Videos;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** The grid of a runner's finish photos or videos; a tap opens them full screen. */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridViewHolder> {
    public final ArrayList<String> urls = new ArrayList<>();
    public final String type;
    public final EventImageFragment fragment;

    /**
     * Starts with no items and no fragment, typed as images.
     */
    public ImageGridAdapter() {
        this(new ArrayList<>(), "images", null);
    }

    public ImageGridAdapter(ArrayList<?> items, String type, EventImageFragment fragment) {
        this.type = type;
        this.fragment = fragment;
        for (Object item : items) {
            // An item that is a Videos bean gives its URL that way, and any other item is cast to
            // Images, so a list of any other type throws ClassCastException here.
            urls.add(item instanceof Videos ? ((Videos) item).getUrl() : ((Images) item).getUrl());
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        Glide.with(holder.thumbnail.getContext()).load(urls.get(position)).into(holder.thumbnail);
        // The position is read when the click happens, not when the row is bound, so a reused or
        // moved holder still opens the right entry.
        holder.thumbnail.setOnClickListener(view -> fragment.openFullScreen(urls, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public GridViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
        }
    }
}
