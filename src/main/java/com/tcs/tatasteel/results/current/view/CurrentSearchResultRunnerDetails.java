/*
 * Displays one runner's current result passed in by intent. onCreate sets a black status bar,
 * picks a region-specific layout, sets up the toolbar and tints its image buttons white, binds
 * nine text views, then copies each non-empty field of the CurrentSearchResult parcelable from the
 * CURRENT_RESULT_SINGLE_RUNNER extra into them. The back button and the toolbar's home action both
 * finish the activity, and the Calligraphy context wrapper supplies the fonts.
 */
package com.tcs.tatasteel.results.current.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.base.android.common.helper.util.StorageUtils;
import app.common.util.RegionHelper;

import com.tcs.marathonproduct.results.current.beans.CurrentSearchResult;
import com.tcs.tatasteel.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CurrentSearchResultRunnerDetails extends AppCompatActivity {
    /**
     * Holds this same instance and is used as the Context for toasts and the region lookup.
     */
    public Activity activity;
    /**
     * Bound in onCreate; a field that is empty in the parcel leaves its view showing the layout's
     * own text.
     */
    public TextView runnerName,  rankValue, genderValue, bibValue, eventValue, categoryValue, countryValue,  netTimeValue, gunTimeValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //To make status bar colour changes for lollipop device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status must be off for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        activity = CurrentSearchResultRunnerDetails.this;

        String mlocation = RegionHelper.getRegion(activity);
        // Switching on a String throws NullPointerException if getRegion returns null. Any value
        // other than the three listed falls back to the Bhubaneswar layout.
        switch (mlocation) {
            case "REGION_NOAMUNDI":
                setContentView(R.layout.activity_current_search_result_runner_details);
                break;
            case "REGION_JAMSHEDPUR":
                setContentView(R.layout.activity_current_search_result_runner_details_jamshedpur);
                break;
            case "REGION_BHUBANESWAR":
                setContentView(R.layout.activity_current_search_result_runner_details_bhubaneswar);
                break;
            default:
                setContentView(R.layout.activity_current_search_result_runner_details_bhubaneswar);
                break;
        }

        // Exceptions in this block are caught and discarded so onCreate continues; any text view
        // not yet bound stays null and its setText below would throw.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setTitle("Current Result");
                ab.setHomeButtonEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
                StorageUtils.setActionBarTitle(getApplicationContext(), getResources().getString(R.string.runner_profile), ab);
                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
            }

            runnerName = findViewById(R.id.tv_runner_name);
            rankValue = findViewById(R.id.tv_category_rank_value);
            genderValue = findViewById(R.id.tv_gender_value);
            bibValue = findViewById(R.id.tv_bib_value);
            eventValue = findViewById(R.id.tv_event_value);
            categoryValue = findViewById(R.id.tv_category_value);
            countryValue = findViewById(R.id.tv_country_value);
            netTimeValue = findViewById(R.id.tv_nettime_value);
            gunTimeValue = findViewById(R.id.tv_guntimevalue);

            // SRC_ATOP paints white over the opaque pixels of each button icon, so the up arrow
            // turns white whatever its original colour.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(
                    getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP);

            // Walks only the toolbar's direct children; the navigation button is one of them and
            // is an ImageButton, so it gets tinted.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View view = toolbar.getChildAt(i);
                if (view instanceof ImageButton) {
                    ImageButton b2 = (ImageButton) view;
                    b2.setColorFilter(filter);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }


        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null and leads to the something_went_wrong toast instead of
            // filled fields.
            CurrentSearchResult runner = intent.getParcelableExtra("CURRENT_RESULT_SINGLE_RUNNER");
            if (runner != null) {


                if (RegionHelper.isNotEmpty(runner.getName())) {
                    runnerName.setText(runner.getName());
                }
                // A rank of "0" counts as no rank: "0" leaves the default text, while "12" is
                // shown.
                if (RegionHelper.isNotEmpty(runner.getRank()) && !runner.getRank().equals("0")) {
                    rankValue.setText(runner.getRank());
                }
                if (RegionHelper.isNotEmpty(runner.getGender())) {
                    genderValue.setText(runner.getGender());
                }
                if (RegionHelper.isNotEmpty(runner.getBib())) {
                    bibValue.setText(runner.getBib());
                }
                if (RegionHelper.isNotEmpty(runner.getEvent())) {
                    eventValue.setText(runner.getEvent());
                }
                if (RegionHelper.isNotEmpty(runner.getCategory())) {
                    categoryValue.setText(runner.getCategory());
                }
                if (RegionHelper.isNotEmpty(runner.getCountry())) {
                    countryValue.setText(runner.getCountry());
                }
                if (RegionHelper.isNotEmpty(runner.getNetTime())) {
                    netTimeValue.setText(runner.getNetTime());
                }
                if (RegionHelper.isNotEmpty(runner.getGunTime())) {
                    gunTimeValue.setText(runner.getGunTime());
                }
            } else {
                Toast.makeText(activity, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts to inflated views; this has to
        // happen here, before any layout is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow arrives as android.R.id.home and closes this screen; other
            // items go on to super.
            case android.R.id.home:
                finish();

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
