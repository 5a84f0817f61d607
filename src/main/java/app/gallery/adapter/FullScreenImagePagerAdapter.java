/*
 * Feeds a ViewPager with one zoomable image page per path in the given list, loading each path as
 * a bitmap with Glide. instantiateItem inflates a page, starts its load, adds the page to the
 * container and returns the page itself as the key. isViewFromObject and destroyItem rely on that
 * key, comparing and removing the same view. Each page holds a ViewFlipper whose first child shows
 * the image and whose third child shows an error message; which one is shown is chosen when the
 * bitmap arrives.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;


import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.utils.TouchImageView;

import java.util.ArrayList;

/**
 * The adapter for the full screen pager (also touchScreen enabled via the custom touchImagView)
 */
public class FullScreenImagePagerAdapter extends PagerAdapter {

    /**
     * Paths in page order, so pager position n loads images.get(n); the list may be null, which
     * getCount treats as zero pages.
     */
    public final ArrayList<String> images;

    public FullScreenImagePagerAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so a page matches its key
        // only by identity.
        return view == o;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the pager shows no pages instead of
        // failing.
        return images != null && images.size() > 0 ? images.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = null;
        View viewLayout = null;
        try {
            inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewLayout = inflater.inflate(R.layout.fullscreen_image_item_layout, container, false);

            final TouchImageView imageView = viewLayout.findViewById(R.id.imgDisplay);
            final ViewFlipper flipper = viewLayout.findViewById(R.id.rl_rootView);
            final TextView errorText = viewLayout.findViewById(R.id.txt_error_message_inner);

            final Context context = container.getContext();

            // The same default gallery drawable stands in while loading and after a failed load,
            // and DiskCacheStrategy.ALL keeps both the source data and the decoded result for
            // later visits.
            RequestOptions placeHolderDrawable = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(context.getResources().getDrawable(R.drawable.gallery_default_image))
                    .error(context.getResources().getDrawable(R.drawable.gallery_default_image));

            Glide.with(context).asBitmap().load(images.get(position)).apply(placeHolderDrawable).into(new BitmapImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            super.onResourceReady(bitmap, transition);

                            // Zoom is switched on only once a bitmap is shown; a null bitmap flips
                            // to the third child (index 2) and fills its error text.
                            if (bitmap != null) {
                                flipper.setDisplayedChild(0);
                                imageView.setZoomEnabled(true);
                            } else {
                                flipper.setDisplayedChild(2);
                                errorText.setText(context.getResources().getString(R.string.no_data_found));
                            }
                        }
                    });
            container.addView(viewLayout);
        } catch (Exception e) {
            e.getMessage();
        }
        // If anything above throws, the exception is discarded and the returned key is null or a
        // page that was never added to the container.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The object is the page view returned by instantiateItem; the cast requires the
            // layout's root to be a RelativeLayout, otherwise the exception is swallowed and the
            // page stays in the container.
            container.removeView((RelativeLayout) object);
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
