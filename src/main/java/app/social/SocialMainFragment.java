/*
 * Builds a tabbed pager of five child pages (news, gallery, Facebook, Twitter, Instagram) titled
 * from string resources, and links a TabLayout to it. SocialPagerAdapter keeps pages and titles in
 * two parallel lists, so the order of addFragment calls is the tab order. onCreateView reads the
 * activity cached in onCreate to resolve titles and the region.
 */
package app.social;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.coursemap.BaseFragment;
import app.gallery.fragment.MediaGalleryFragment;
import app.news.ui.NewsFragment;
import app.social.facebook.FacebookFragment;
import app.social.instagram.InstagramFragment;
import app.social.twitter.TwitterFragment;

import app.common.util.RegionHelper;

import com.google.android.material.tabs.TabLayout;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.List;

public class SocialMainFragment extends BaseFragment {


    public SocialMainFragment() {
        // Required empty public constructor
    }

    public ViewPager viewPager;
    public Activity activity;

    public String region;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View parentView = inflater.inflate(R.layout.fragment_social_main, container, false);

        final TabLayout tabLayout = parentView.findViewById(R.id.tab_layout_social);
        viewPager = parentView.findViewById(R.id.viewpager_social);
        MediaGalleryFragment galleryFragment;
        NewsFragment newsFragment;
        // Resources.NotFoundException from a title lookup is swallowed. If it is thrown,
        // setAdapter is never reached and the pager and tabs stay empty.
        try {
            newsFragment = new NewsFragment();
            galleryFragment = new MediaGalleryFragment();

            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            SocialPagerAdapter socialPagerAdapter = new SocialPagerAdapter(getChildFragmentManager());
            socialPagerAdapter.addFragment(newsFragment, activity.getResources().getString(R.string.heading_news));
            socialPagerAdapter.addFragment(galleryFragment, activity.getResources().getString(R.string.heading_gallery));
            socialPagerAdapter.addFragment(new FacebookFragment(), activity.getResources().getString(R.string.facebook));
            socialPagerAdapter.addFragment(new TwitterFragment(), activity.getResources().getString(R.string.twitter));
            socialPagerAdapter.addFragment(new InstagramFragment(), activity.getResources().getString(R.string.insta));

            viewPager.setAdapter(socialPagerAdapter);
            // With five pages, a limit of 4 keeps every page created, e.g. from page 0, pages 1 to
            // 4 all lie within the limit.
            viewPager.setOffscreenPageLimit(4);
        } catch (Resources.NotFoundException ex) {
            ex.getMessage();
        }

        // Stores the region as a side effect; every case sets the same transparent background. A
        // null region would make the string switch throw NullPointerException.
        switch (region = RegionHelper.getRegion(activity)) {

            case "REGION_NOAMUNDI":
            case "REGION_BHUBANESWAR":
            case "REGION_JAMSHEDPUR": {

                viewPager.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
                break;
            }
            default: {

                viewPager.setBackgroundColor(getResources().getColor(R.color.tata_steel_transparent));
            }
        }
        // The tab labels come from getPageTitle, so this must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();


    }

    /**
     * Backs the pager with fixed lists filled before setAdapter; no change notification is ever
     * sent, so pages must not be added afterward.
     */
    public class SocialPagerAdapter extends FragmentPagerAdapter {

        /**
         * Index i in titles is the label for index i in fragments; addFragment appends to both
         * lists together to keep them aligned.
         */
        public final List<Fragment> fragments;
        public final List<String> titles;

        public SocialPagerAdapter(final FragmentManager fm) {
            super(fm);

            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        public void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions 0 to getCount() - 1, so the list lookup stays in
            // range.
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(final int position) {
            return titles.get(position);
        }
    }
}
