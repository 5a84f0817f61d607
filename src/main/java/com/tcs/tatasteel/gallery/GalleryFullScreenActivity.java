/*
 * Shows a full-screen ViewPager filled by FullScreenImagePagerAdapter with the "galleryImages"
 * list from the "galleryBundle" extra.
 */
package com.tcs.tatasteel.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.gallery.adapter.FullScreenImagePagerAdapter;

import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** The gallery's photos full screen, starting at the one tapped. */
public class GalleryFullScreenActivity extends AppCompatActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("galleryBundle");
        pager = new ViewPager(this);
        pager.setId(R.id.pager);
        pager.setAdapter(new FullScreenImagePagerAdapter((ArrayList<String>) bundle.getSerializable("galleryImages")));
        // Unlike the image list, the start position is read straight from the intent extras rather
        // than from the bundle, and it defaults to 0.
        pager.setCurrentItem(getIntent().getIntExtra("imagePosition", 0));
        setContentView(pager);
    }
}
