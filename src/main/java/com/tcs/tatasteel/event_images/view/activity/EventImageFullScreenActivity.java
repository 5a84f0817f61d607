/*
 * Builds its layout in code: a ViewPager of images that Glide loads from a list of URLs, above a
 * save button that queues a download of the URL on the page shown. The URL list and the start page
 * come from the "eventBundle" extra, and the adapter reads that same list for its page count and
 * for each page.
 */
package com.tcs.tatasteel.event_images.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.download.DownloadHelper;

import com.bumptech.glide.Glide;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** A runner's finish photos and videos, one page each, with a save button for the page shown. */
public class EventImageFullScreenActivity extends AppCompatActivity {
    public ArrayList<String> urls;
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("eventBundle");
        // The intent must carry "eventBundle" holding an "eventImages" ArrayList. If either is
        // missing, reading the bundle or calling urls.size() throws a NullPointerException.
        urls = (ArrayList<String>) bundle.getSerializable("eventImages");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(image.getContext()).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so that the position falls within its page count. A missing
        // "imagePosition" defaults to 0.
        pager.setCurrentItem(bundle.getInt("imagePosition"));
        Button save = new Button(this);
        save.setId(R.id.btn_save);
        save.setText(R.string.save);
        save.setOnClickListener(view -> {
            String url = urls.get(pager.getCurrentItem());
            // The file name is the URL's last path segment; for example, ".../finish/123.jpg" is
            // saved as "123.jpg".
            new DownloadHelper(this).enqueueDownload(url, Uri.parse(url).getLastPathSegment());
        });
        // A height of 0 with weight 1 lets the pager fill whatever height the button leaves.
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(save);
        setContentView(layout);
    }
}
