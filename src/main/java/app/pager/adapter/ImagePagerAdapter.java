/*
 * Pager adapter that shows one drawable per page. It inflates the pages layout for each position
 * and removes that view when the pager drops it. The inflated view itself is the page key, so
 * isViewFromObject compares by identity, and a null image list gives zero pages.
 */
package app.pager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public ArrayList<Drawable> images;

    public ImagePagerAdapter(ArrayList<Drawable> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        if (images != null)
            return images.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so the pager restores nothing from this adapter.
        return null;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Object obj = null;
        try {
            LayoutInflater inflater = (LayoutInflater) container.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, then added to the pager at index 0 by hand.
            View view = inflater.inflate(R.layout.pages, null);

            ImageView imgView = view.findViewById(R.id.iv_pager_image);
            imgView.setImageDrawable(images.get(position));
            ViewPager pager = (ViewPager) container;
            pager.addView(view, 0);
            obj = view;
        } catch (Exception e) {
            e.getMessage();
        }
        // If inflating or binding fails, null is returned as the page key.
        return obj;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            ViewPager pager = (ViewPager) container;
            pager.removeView((View) object);
        } catch (Exception e) {
            e.getMessage();
        }
    }


}
