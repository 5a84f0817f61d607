/*
 * Shows a grid of gallery thumbnails in a RecyclerView and opens the full-screen viewer when one
 * is tapped. The full constructor copies each item's image path into imagePaths in the same order,
 * so index n of imagePaths is the full-size image for thumbnail n. onBindViewHolder loads the
 * item's icon path into the holder's ImageView with Glide. It also attaches a click listener that
 * starts GalleryFullScreenActivity with the whole path list, the tapped position and the tapped
 * item.
 */
package app.gallery.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.tcs.marathonproduct.gallery.beans.Images;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.gallery.GalleryFullScreenActivity;

import java.util.ArrayList;

/**
 * The Thumbnail adapter used for image gallery
 */
public class GalleryThumbnailAdapter extends RecyclerView.Adapter {

    /**
     * Items backing the grid; thumbnails come from getIconPath and the full-screen images from
     * getImagePath.
     */
    public ArrayList<Images> images;
    public final ArrayList<String> imagePaths = new ArrayList<>();
    
    /**
     * The list must not be null, since the loop walks it to build imagePaths.
     */
    public GalleryThumbnailAdapter(ArrayList<Images> images) {
        this.images = images;
        for (Images image : images) {
            imagePaths.add(image.getImagePath());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_layout, parent, false);
        return new ThumbnailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // onCreateViewHolder only ever creates ThumbnailViewHolder instances, so this cast
            // holds for every bound holder.
            ThumbnailViewHolder thumbnailViewHolder = ((ThumbnailViewHolder) holder);
            final Images image = images.get(position);
            RequestOptions placeHolderDrawable = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(thumbnailViewHolder.thumbnail.getContext().getResources().getDrawable(R.drawable.gallery_default_image))
                    .error(thumbnailViewHolder.thumbnail.getContext().getResources().getDrawable(R.drawable.gallery_default_image));
            RequestBuilder<Drawable> fullRequest = Glide.with(thumbnailViewHolder.thumbnail.getContext())
                    .load(images.get(position).getIconPath());
            fullRequest.transition(DrawableTransitionOptions.withCrossFade());

            //Load with thumbnail configuration
            fullRequest.thumbnail(0.5f);
            // The load uses the icon path, not the full image path; thumbnail(0.5f) asks Glide to
            // show a half-size copy first, and the default gallery drawable covers both the wait
            // and a failed load.
            fullRequest.apply(placeHolderDrawable).into(thumbnailViewHolder.thumbnail);

            thumbnailViewHolder.thumbnail.setOnClickListener(
                    view -> {
                        try {
                            // The extras carry a bundle under galleryBundle, which holds all image
                            // paths as galleryImages and the tapped item as selectedImage. They
                            // also carry imagePosition, the position this holder was bound at; for
                            // example, tapping the third thumbnail sends 2.
                            Intent i = new Intent(thumbnailViewHolder.thumbnail.getContext(), GalleryFullScreenActivity.class);
                            Bundle bundle = new Bundle();
                            i.putExtra("galleryBundle", bundle);
                            i.putExtra("imagePosition", position);
                            bundle.putSerializable("galleryImages", imagePaths);
                            bundle.putParcelable("selectedImage", image);
                            thumbnailViewHolder.thumbnail.getContext().startActivity(i);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero items.
        return images != null && images.size() > 0 ? images.size() : 0;
    }

    /**
     * the view holder class for each list item in the thumbnail grid layout
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
        }
    }

    /**
     * default constructor
     */
    public GalleryThumbnailAdapter() {
        // Starts with no items, so the grid is empty and imagePaths also stays empty.
        images = new ArrayList<>();
    }
}
