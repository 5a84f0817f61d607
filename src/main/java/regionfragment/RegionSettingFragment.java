/*
 * Region settings screen: a three-page ViewPager of region cards with a row of dot indicators,
 * plus the handling of a card tap. A tap stores the chosen region and asks MainActivity to
 * navigate and recolour. It then builds a SessionConfig for that region and hands it to
 * AppConfig.initialize. onPageSelected keeps one dot highlighted as pages change, using the
 * activity captured in onCreate as its Context.
 */
package regionfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources.SessionConfig;
import app.settings.store.AppConfig;
import app.coursemap.BaseFragment;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;

import androidx.core.content.ContextCompat;


import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

import region.RegionSelectionListener;


import transition.DepthPageTransformer;

public class RegionSettingFragment extends BaseFragment implements RegionSelectionListener, ViewPager.OnPageChangeListener {

    /**
     * One indicator per page, at the same index as the pager position.
     */
    public ImageView[] dots;
    public int pageCount;
    /**
     * Captured in onCreate and used as the Context for storage, analytics and drawables.
     */
    public Activity activity;

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is logged only while a network is reported as available.
        if (StorageUtils.isNetworkAvailable(activity)) {
            StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Setting_Screen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_region_setting, container, false);

        ViewPager pager = view.findViewById(R.id.pager);
        // true asks ViewPager to draw pages in reverse order while the transformer is applied.
        pager.setPageTransformer(true, new DepthPageTransformer());

        // Passing this fragment as the listener is what makes RegionFragment's cast to
        // RegionSettingFragment hold; the child FragmentManager ties the pages to this fragment.
        RegionPagerAdapter adapter = new RegionPagerAdapter(getChildFragmentManager(), 3, this);
        pager.setAdapter(adapter);

        LinearLayout linearLayout = view.findViewById(R.id.ll_sliderDots);

        // Reading the count back from the adapter keeps the dot array the same size as the pager,
        // here 3.
        pageCount = adapter.count;
        dots = new ImageView[pageCount];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, not dp.
        params.setMargins(8, 0, 8, 0);
        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_selected_page_indicator));
            linearLayout.addView(dots[i], params);
        }

        // Page 0 shows first, so its dot starts selected; this needs at least one page.
        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selected_page_indicator));

        // Added after the dots exist, because onPageSelected indexes into them.
        pager.addOnPageChangeListener(this);

        return view;
    }

    @Override
    public void onRegionSelected(int position, int viewId) {

        // The host must be a MainActivity for this cast. A null activity skips the whole update.
        MainActivity homeActivity = (MainActivity) getActivity();

        if (homeActivity != null) {

            switch (position) {

                case 0:
                    // Each case stores a region key under REGION_SELECTED and navigates to the
                    // matching home menu item. A position outside 0–2 does neither, but still goes
                    // on to the config step.
                    StorageUtils.putString(activity, "REGION_SELECTED", "REGION_NOAMUNDI");
                    homeActivity.navigateToRegionItem("REGION_NOAMUNDI", R.id.menu_home);
                    break;

                case 1:
                    StorageUtils.putString(activity, "REGION_SELECTED", "REGION_JAMSHEDPUR");
                    homeActivity.navigateToRegionItem("REGION_JAMSHEDPUR", R.id.menu_home_jamshedpur);

                    break;

                case 2:

                    StorageUtils.putString(activity, "REGION_SELECTED", "REGION_BHUBANESWAR");
                    homeActivity.navigateToRegionItem("REGION_BHUBANESWAR", R.id.menu_home_bhubaneswar);
                    break;
            }

            // The region is read back through RegionHelper rather than taken from the switch, so
            // the colours and the config follow whatever that helper returns.
            String selectedRegion = RegionHelper.getRegion(activity);
            homeActivity.applyRegionColors(selectedRegion);
            SessionConfig sessionConfig = null;
            // All branches share the base URL, the API URL and a refresh interval of 10. They
            // differ in event start, marathon name, and the storage keys for tracked runners and
            // checkpoints.
            switch (selectedRegion) {

                case "REGION_NOAMUNDI":
                    sessionConfig = new SessionConfig(null);
                    sessionConfig.baseUrl = "https://tracker.example:8443/";
                    sessionConfig.apiBaseUrl = "https://tracker.example:8443/";
                    sessionConfig.timeEventBeginning = "2018-10-28 06:30:00 GMT+5:30";
                    sessionConfig.marathon_name = "noamundi";
                    sessionConfig.trackedRunnersKey = "tracked_runners_noamundi";
                    sessionConfig.checkpointKey = "tracked_runners_checkpoint_noamundi";
                    sessionConfig.refreshInterval = 10;
                    sessionConfig.commonAssetUrl = "https://tracker.example:8443/";
                    break;

                case "REGION_JAMSHEDPUR":
                    sessionConfig = new SessionConfig(null);
                    sessionConfig.baseUrl = "https://tracker.example:8443/";
                    sessionConfig.apiBaseUrl = "https://tracker.example:8443/";
                    sessionConfig.timeEventBeginning = "2018-11-18 06:30:00 GMT+5:30";
                    sessionConfig.marathon_name = "jamshedpur";
                    // This region keeps the unsuffixed keys, while the other two add their name as
                    // a suffix.
                    sessionConfig.trackedRunnersKey = "tracked_runners";
                    sessionConfig.checkpointKey = "tracked_runners_checkpoint";
                    sessionConfig.refreshInterval = 10;
                    sessionConfig.commonAssetUrl = "https://tracker.example:8443/";
                    break;

                case "REGION_BHUBANESWAR":
                    sessionConfig = new SessionConfig(null);
                    sessionConfig.baseUrl = "https://tracker.example:8443/";
                    sessionConfig.apiBaseUrl = "https://tracker.example:8443/";
                    sessionConfig.timeEventBeginning = "2019-01-13 06:00:00 GMT+5:30";
                    sessionConfig.marathon_name = "bhubaneswar";
                    sessionConfig.trackedRunnersKey = "tracked_runners_bhubaneswar";
                    sessionConfig.checkpointKey = "tracked_runners_checkpoint_bhubaneswar";
                    sessionConfig.refreshInterval = 10;
                    sessionConfig.commonAssetUrl = "https://tracker.example:8443/";
                    break;

                // Any other value gets the first region's settings, except that the common asset
                // URL keeps the current AppConfig value.
                default:
                    sessionConfig = new SessionConfig(null);
                    sessionConfig.baseUrl = "https://tracker.example:8443/";
                    sessionConfig.apiBaseUrl = "https://tracker.example:8443/";
                    sessionConfig.timeEventBeginning = "2018-10-28 06:30:00 GMT+5:30";
                    sessionConfig.marathon_name = "noamundi";
                    sessionConfig.trackedRunnersKey = "tracked_runners_noamundi";
                    sessionConfig.checkpointKey = "tracked_runners_checkpoint_noamundi";
                    sessionConfig.refreshInterval = 10;
                    sessionConfig.commonAssetUrl = AppConfig.commonAssetUrl;
                    break;
            }

            // Applied last, after navigation and recolouring.
            AppConfig.initialize(sessionConfig);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // Every dot is reset before the new one is lit; e.g. swiping to page 2 leaves only dots[2]
        // selected.
        for (int i = 0; i < pageCount; i++) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_selected_page_indicator));
        }

        dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selected_page_indicator));
    }

    /**
     * Scroll progress is not tracked; only settled page changes update the dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment onCreate runs before onCreateView, so activity is already set when the dots are
        // built.
        activity = getActivity();
    }
}
