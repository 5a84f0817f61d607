/*
 * Loads a list of event entries for one key from a CMS model and shows each entry as a tab in a
 * ViewPager. The tabs sit inside a ViewFlipper that shows child 1 while loading, child 0 for the
 * tabs and child 2 for an error. onAttach stores the host, onCreate reads the key and captures the
 * activity, onCreateView binds the views, and onActivityCreated builds the presenter and starts
 * the first load. That order matters because loading touches the bound flipper. A non-empty
 * response is cached as JSON and passed to showTabs, which makes a CmsFragment for entries of type
 * cms and a PdfFragment for every other entry.
 */
package app.raceinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import app.cms.web.CmsFragment;
import app.main.MainActivityInterface;
import app.coursemap.BaseFragment;
import app.common.util.AnalyticsScreen;
import app.common.util.RegionHelper;
import app.pdf.PdfFragment;
import app.expo.presenter.ExpoPresenter;
import app.expo.view.ExpoView;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;

import com.google.android.material.tabs.TabLayout;
import com.tcs.marathonproduct.expo_cms.beans.ExpoEventList;
import com.tcs.marathonproduct.expo_cms.beans.ExpoMain;
import com.tcs.marathonproduct.expo_cms.model.CmsExpoModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.List;

public class RaceInfoFragment extends BaseFragment implements ExpoView, View.OnClickListener {

    /**
     * These fields are static, so every instance shares them. onCreate replaces expoKey only when
     * the argument is present, so an instance created without that argument reuses the last key
     * set.
     */
    public static String expoKey;
    public static String eventId;
    public ViewPager pager;
    public TabLayout tabLayout;
    public ViewFlipper vfRaceInfo;
    public TextView txtErrorMessage;
    public ExpoPresenter expoPresenter;
    public Activity activity;
    public MainActivityInterface host;
    public ImageView ivRefresh;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here rather than in onCreate, so that loadExpoData, called right
        // after, finds vfRaceInfo already bound by onCreateView.
        ExpoPresenter presenter = new ExpoPresenter(this);
        presenter.model = new CmsExpoModel(presenter);
        expoPresenter = presenter;
        loadExpoData();
        try {
            // The screen view is logged only when a network is available.
            if (StorageUtils.isNetworkAvailable(activity)) {
                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_RaceInfo_Screen);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                String key = getArguments().getString("expo_key");
                if (key != null) {
                    expoKey = key;
                }
            }
            // eventId holds the token as it was at creation time and is used only to form the
            // cache key; loadExpoData reads AppConfig.tokenKey again on every call.
            eventId = AppConfig.tokenKey;
            activity = getActivity();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static RaceInfoFragment newInstance(String expoHallKey) {
        // The key goes into the arguments under expo_key, the name onCreate reads it back from, so
        // it is kept when the fragment is re-created.
        RaceInfoFragment fragment = new RaceInfoFragment();
        Bundle args = new Bundle();
        args.putString("expo_key", expoHallKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.race_info_cms_layout, container, false);
        vfRaceInfo = view.findViewById(R.id.view_flipper_race_info);
        tabLayout = view.findViewById(R.id.tab_layout_race_info);
        pager = view.findViewById(R.id.viewpager_race_info);
        txtErrorMessage = view.findViewById(R.id.txt_error_message);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivRefresh.setOnClickListener(this);
        return view;
    }

    public final void loadExpoData() {
        // Child 1 is shown before each request, including one from the refresh button, and the
        // language is fixed to en.
        vfRaceInfo.setDisplayedChild(1);
        // Without a presenter, which exists only after onActivityCreated, no request is made and
        // the no-data error is shown.
        if (expoPresenter != null)
            expoPresenter.model.getExpoData(AppConfig.tokenKey, expoKey, "en");
        else
            showError(getResources().getString(R.string.no_data_found));
    }

    public void handleExpoData(ExpoMain expoMain) {
        try {
            // Only a response with at least one event entry is cached and shown; a null response,
            // a null list or an empty list shows the no-data error.
            if (expoMain != null && expoMain.getEventList() != null && expoMain.getEventList().size() > 0) {
                try {
                    // Store the serialized response in the background under the expo/event key
                    Gson gson = new Gson();
                    String expoData = gson.toJson(expoMain);
                    // Only the write runs on the new thread; the timestamp under the same key is
                    // saved on the calling thread, so it can be stored before the data. A failure
                    // here is caught on its own, so showTabs still runs.
                    Thread thread = new Thread(() -> StorageUtils.putString(activity, SessionPrefs.joinWithUnderscore(expoKey, eventId), expoData));
                    thread.start();
                    RegionHelper.saveTimestamp(activity, SessionPrefs.joinWithUnderscore(expoKey, eventId));
                } catch (Exception e) {
                    e.getMessage();
                }
                showTabs(expoMain);
            } else {
                showError(getResources().getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Refresh reloads through loadExpoData without checking for a network.
            case R.id.iv_refresh:
                loadExpoData();
                break;
        }
    }

    public final void showTabs(ExpoMain expoMain) {
        try {
            if (expoMain != null) {
                TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager());
                // Each entry adds one tab in list order, so tab i shows entry i of the event list.
                for (ExpoEventList eventList : expoMain.getEventList()) {

                    // The type is matched ignoring case, so both CMS and cms give a CmsFragment,
                    // and every other type becomes a PDF tab. A null type throws, and the outer
                    // catch turns that into the no-data error.
                    if (eventList.getType().equalsIgnoreCase("cms")) {
                        String title = eventList.getTitle(), loadingUrl = eventList.getCmsURL(), version;
                        version = String.valueOf(eventList.getVersion());
                        String tagKey = eventList.getTagKey();
                        Fragment loaderFrag = null;
                        try {
                            loaderFrag = new CmsFragment();
                            Bundle arg = new Bundle();
                            // The CMS fragment receives the URL, the version as text and the tag
                            // key under LoadingURL, newVerKey and keyName.
                            arg.putString("LoadingURL", loadingUrl);
                            arg.putString("newVerKey", version);
                            arg.putString("keyName", tagKey);
                            loaderFrag.setArguments(arg);
                        } catch (Exception e) {
                            e.getMessage();
                            loaderFrag = null;
                        }

                        tabAdapter.addTab(loaderFrag, title);
                        try {
                            // Titles are compared with localized strings ignoring case, and a
                            // match logs the related analytics screen when the tab is built, not
                            // when it is viewed.
                            if (title.equalsIgnoreCase(getString(R.string.spectator_area))) {
                                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Spectator_areas_Screen);
                            } else if (title.equalsIgnoreCase(getString(R.string.post_race_party))) {
                                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Post_race_party_Screen);
                            } else if (title.equalsIgnoreCase(getString(R.string.runner_reunit))) {
                                StorageUtils.logScreenView(activity, AnalyticsScreen.Android_Runner_reunite_Screen);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        String pdfUrl = eventList.getCmsURL();
                        Fragment pdfFragment = new PdfFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("URL_KEY", pdfUrl);
                        pdfFragment.setArguments(bundle);
                        tabAdapter.addTab(pdfFragment, eventList.getTitle());
                    }

                    // These steps run inside the loop, once per entry, setting the pager with the
                    // growing adapter; after the last entry the adapter holds every tab. The
                    // offscreen limit equals the entry count, so 4 entries give a limit of 4, more
                    // than the 3 other pages, and all tab fragments stay loaded.
                    pager.setAdapter(tabAdapter);
                    pager.setOffscreenPageLimit(expoMain.getEventList().size());
                    tabLayout.setupWithViewPager(pager);
                    vfRaceInfo.setDisplayedChild(0);
                }
            } else {
                showError(getResources().getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            // Any exception while the tabs are being built shows the no-data error.
            showError(getResources().getString(R.string.no_data_found));
        }
    }

    public void showError(String errorMessage) {
        try {
            // Child 2 is the error view; exceptions, for example from views not yet bound, are
            // caught and ignored.
            vfRaceInfo.setDisplayedChild(2);
            txtErrorMessage.setText(errorMessage);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The RuntimeException is caught here, so attaching to a context that is not a
            // MainActivityInterface leaves host null and both context getters return null.
            if (context instanceof MainActivityInterface)
                host = (MainActivityInterface) (context);
            else
                throw new RuntimeException(context.toString()
                        + " must implement FragmentMainActivityInterface");
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    @Override
    public Context getActivityContext() {
        try {
            // Returns the host's activity context rather than the activity field set in onCreate.
            return host != null ? host.getActivityContext() : null;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        try {
            return host != null ? host.getAppContext() : null;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Keeps fragments and titles as parallel lists. addTab appends to both, so index i in each
     * list belongs to the same tab.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            int size = 0;
            try {
                size = fragments.size();
            } catch (Exception e) {
                e.getMessage();
            }
            return size;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            try {
                // An out-of-range position is caught and gives a null title instead of an
                // exception.
                title = titles.get(position);
            } catch (Exception e) {
                e.getMessage();
            }
            return title;
        }

        public final void addTab(Fragment fragment, String title) {
            try {
                fragments.add(fragment);
                titles.add(title);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            try {
                // An out-of-range position is caught here too and returns null.
                fragment = fragments.get(position);
            } catch (Exception e) {
                e.getMessage();
            }
            return fragment;
        }
    }
}
