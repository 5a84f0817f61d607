/*
 * Click listener that closes the help screen it was given: any click on the attached view calls
 * finish() on the held activity.
 */
package app.tracking.runners;

import android.view.View;

import com.tcs.tatasteel.tracking_and_search.view.TrackingHelpScreenActivity;

public class TrackingHelpCloseListener implements View.OnClickListener {

    public final TrackingHelpScreenActivity activity;

    public TrackingHelpCloseListener(TrackingHelpScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
