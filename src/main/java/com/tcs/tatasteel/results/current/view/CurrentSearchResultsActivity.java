/*
 * Searches current race results for the text passed in the intent and lists the matches. onCreate
 * picks a region layout and sets up the toolbar, recycler view and adapter. If the network is up
 * and the text is non-empty, it shows a ViewFlipper page and asks the presenter's model for
 * results. Results come back through the CurrentResultsView methods this class implements.
 * showSearchResults switches the flipper to the list page and hands the rows to the adapter, while
 * showResultMessage and showError switch to the error page with a message. Flipper children are
 * used as 0 for the list, 1 while a request is pending, and 2 for an error.
 */
package com.tcs.tatasteel.results.current.view;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.android.common.helper.util.StorageUtils;
import app.common.util.RegionHelper;
import app.results.adapter.SearchResultAdapter;
import app.settings.store.AppConfig;
import app.results.current.presenter.CurrentResultsPresenter;
import app.results.current.presenter.CurrentResultsPresenterImpl;
import app.results.current.view.CurrentResultsView;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultMain;
import com.tcs.marathonproduct.results.current.beans.CurrentSearchResultRequest;
import com.tcs.marathonproduct.results.current.beans.ResultsCurrentResponse;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.Objects;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CurrentSearchResultsActivity extends AppCompatActivity implements CurrentResultsView {
    public TextView searchTextView, errorMessageView;
    public CurrentResultsPresenter presenter;
    public SearchResultAdapter resultsAdapter;
    /**
     * language is set to "en" at the end of setup and sent with each request; it stays null if
     * setup throws before that point.
     */
    public String searchText, language;
    public ViewFlipper viewFlipper;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //To make status bar colour changes for lollipop device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        activity = CurrentSearchResultsActivity.this;

        String mlocation = RegionHelper.getRegion(activity);
        // Same rule as the details screen: a null region throws, and unknown regions use the
        // Bhubaneswar layout.
        switch (mlocation) {
            case "REGION_NOAMUNDI":
                setContentView(R.layout.activity_current_search_result);
                break;
            case "REGION_JAMSHEDPUR":
                setContentView(R.layout.activity_current_search_result_jamshedpur);
                break;
            case "REGION_BHUBANESWAR":
                setContentView(R.layout.activity_current_search_result_bhubaneswar);
                break;
            default:
                setContentView(R.layout.activity_current_search_result_bhubaneswar);
                break;
        }

        // Created before the try block so it exists even if view setup fails; the request path
        // below reaches its model directly.
        presenter = new CurrentResultsPresenterImpl(this);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);

            viewFlipper = findViewById(R.id.view_flipper_current_search_result);
            errorMessageView = findViewById(R.id.txt_error_message);
            final ImageView refresh = findViewById(R.id.iv_refresh);
            // The refresh icon is hidden, and no listener is attached to it on this screen.
            refresh.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setTitle("Current Result");
                ab.setHomeButtonEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
                StorageUtils.setActionBarTitle(getApplicationContext(), getResources().getString(R.string.search_results), ab);
                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
            }
            RecyclerView resultsRecyclerView = findViewById(R.id.rv_current_search);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            // setHasFixedSize tells the RecyclerView that item changes do not alter its own size,
            // so it can skip measuring itself again.
            resultsRecyclerView.setHasFixedSize(true);
            resultsRecyclerView.setLayoutManager(linearLayoutManager);
            // The adapter starts empty; showResults later assigns its results list.
            resultsAdapter = new SearchResultAdapter(activity);
            resultsRecyclerView.setAdapter(resultsAdapter);
            searchTextView = findViewById(R.id.tv_search_text);

            PorterDuffColorFilter filter = new PorterDuffColorFilter(
                    getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP);

            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof ImageButton) {
                    ImageButton b2 = (ImageButton) view;
                    b2.setColorFilter(filter);
                }
            }
            language = "en";
        } catch (Exception e) {
            String mException = e.getMessage();
        }
        // requireNonNull throws if the activity was started with no extras; a missing key only
        // makes searchText null, and the empty check below turns that into the search_error
        // message.
        searchText = Objects.requireNonNull(getIntent().getExtras()).getString("current_results_search_text_key");
        if (searchTextView != null && searchText != null) {
            // Adds a leading space, so "Smith" is shown as " Smith".
            searchTextView.setText(String.format(" %s", searchText));
        }
        // The network is checked first, so an offline user sees the connectivity error even when
        // the search text is empty.
        if (StorageUtils.isNetworkAvailable(activity)) {
            if(!TextUtils.isEmpty(searchText)){
                // Page 1 stays up until a result or error callback replaces it.
                viewFlipper.setDisplayedChild(1);
                CurrentSearchResultRequest currentSearchResultRequest = new CurrentSearchResultRequest();
                // The marathon name comes from AppConfig.tokenKey.
                currentSearchResultRequest.setMarathonName(AppConfig.tokenKey);
                currentSearchResultRequest.setSearchKey(searchText);
                currentSearchResultRequest.setLang(language);
                // Calls the model through the concrete presenter class, so presenter must be a
                // CurrentResultsPresenterImpl or the cast throws.
                if (presenter != null) {
                    ((CurrentResultsPresenterImpl) presenter).model.getSearchCurrentResult(currentSearchResultRequest);
                }
            }else{
                showError(activity.getString(R.string.search_error));
            }
        } else {
            showError(activity.getString(R.string.error_no_internet_connectivity));
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar holds no option items beyond the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showListError(String message) {

    }

    @Override
    public void showResultsResponse(ResultsCurrentResponse allResultsLive) {

    }


    /**
     * Only a non-null result list with at least one item reaches the list page; a null or empty
     * list shows no_data_found on the error page. Any exception here is caught and discarded.
     */
    @Override
    public void showSearchResults(CurrentSearchResultMain allResultsSearchResultMain) {
        try {
            if (allResultsSearchResultMain != null && allResultsSearchResultMain.getResult() != null && allResultsSearchResultMain.getResult().size() > 0) {
                viewFlipper.setDisplayedChild(0);
                showResults(allResultsSearchResultMain);
            } else {
                showError(activity.getString(R.string.no_data_found));
            }
        } catch (Exception e) {
            String mException = e.getMessage();
        }
    }

    /**
     * Offline takes priority over the server text, and a null server text becomes no_data_found;
     * for example, online with "Timeout" shows "Timeout".
     */
    @Override
    public void showResultMessage(String errorMessage) {
        String message;
        if (StorageUtils.isNetworkAvailable(activity)) {
            if (errorMessage == null) {
                message = getResources().getString(R.string.no_data_found);
            } else {
                message = errorMessage;
            }
        } else {
            message = getResources().getString(R.string.error_no_internet_connectivity);
        }
        showError(message);
    }

    /**
     * Needs viewFlipper and errorMessageView from onCreate; if setup threw before binding them,
     * this throws NullPointerException.
     */
    public void showError(String message) {
        viewFlipper.setDisplayedChild(2);
        errorMessageView.setText(message);
    }


    /**
     * This method will show the results information to user.
     */
    public final void showResults(CurrentSearchResultMain searchResultMain) {
        try {
            if (searchResultMain != null && searchResultMain.getResult() != null && searchResultMain.getResult().size() > 0) {
                ArrayList resultList = searchResultMain.getResult();
                if (resultList != null && resultList.size() > 0) {
                    // The adapter gets a reference to this same list, not a copy, and
                    // notifyDataSetChanged then redraws every row.
                    resultsAdapter.results = resultList;
                    resultsAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public Context getActivityContext() {
        // Returns the instance saved in onCreate; it is null only before onCreate has set it.
        if (this.activity != null) {
            return this.activity;
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        // Always returns null, so callers cannot get a context from it.
        return null;
    }
}
