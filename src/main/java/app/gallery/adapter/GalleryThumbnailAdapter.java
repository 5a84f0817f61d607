package app.gallery.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.j;
import c.b.a.o.m.k;
import c.b.a.s.f_2;

import com.tcs.marathonproduct.gallery.beans.Images;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.gallery.GalleryFullScreenActivity;

import java.util.ArrayList;

/**
 * The Thumbnail adapter used for image gallery
 */
public class GalleryThumbnailAdapter extends RecyclerView.Adapter {

    public ArrayList<Images> images;
    public final ArrayList<String> imagePaths = new ArrayList<>();
    
    public GalleryThumbnailAdapter(ArrayList<Images> images) {
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_layout, parent, false);
        return new ThumbnailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            ThumbnailViewHolder thumbnailViewHolder = ((ThumbnailViewHolder) holder);
            final Images image = images.get(position);
            f_2 placeHolderDrawable = new f_2()
                    .a(k.a)
                    .b(thumbnailViewHolder.thumbnail.getContext().getResources().getDrawable(R.drawable.gallery_default_image))
                    .a(thumbnailViewHolder.thumbnail.getContext().getResources().getDrawable(R.drawable.gallery_default_image));
            j<Drawable> fullRequest = c.b.a.c_2.d(thumbnailViewHolder.thumbnail.getContext())
                    .a(images.get(position).getIconPath());
            fullRequest.a(c.b.a.o.o.d.c_2.a());

            //Load with thumbnail configuration
            fullRequest.b(0.5f);
            fullRequest.a(placeHolderDrawable).a(thumbnailViewHolder.thumbnail);

            //add the image to the path to send as data in the intent
            imagePaths.add(images.get(position).getImagePath());

            thumbnailViewHolder.thumbnail.setOnClickListener(
                    view -> {
                        try {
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
        images = new ArrayList<>();
    }
}
