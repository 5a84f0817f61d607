/*
 * Forwards landing-page results to the landing fragment: master data, a timer time, a user string
 * and refresh requests. The fragment is reached through a WeakReference to LandingView, and the
 * constructor creates a LandingPageModel bound to this presenter. Each forwarding method returns
 * quietly when no view is available and discards the exceptions it catches. onDestroy clears the
 * view reference and passes the configuration flag on to the model before dropping it.
 */
package app.landing.presenter;

import android.content.Context;

import app.landing.LandingFragment;
import app.landing.view.LandingView;

import com.tcs.marathonproduct.common.beans.masterdata_events.MasterData;
import com.tcs.marathonproduct.landing_page.beans.Timer;
import com.tcs.marathonproduct.landing_page.model.ILandingPageModel;
import com.tcs.marathonproduct.landing_page.model.LandingPageModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LandingPagePresenter implements LandingContract {

    public WeakReference<LandingView> view;
    public ILandingPageModel model;



    /**
     * Returns null both after onDestroy has cleared the reference and after the view has been
     * collected.
     */
    public  LandingView getView() throws IOException {
    if (view != null) {
      return view.get();
    }
    return null;
  }

    @Override
    public Context getActivityContext() {
        try {
            if(getView() != null)
                return getView().getActivityContext();

        }catch(Exception e){
              e.getMessage();
              return null;
        }

    return null;
  }

    @Override
    public Context getAppContext() {
        try {
            if(getView() != null)
                return getView().getAppContext();

        }catch(IOException e){
            e.getMessage();
            return null;
        }

        return null;
    }


    public LandingPagePresenter(LandingView view) {
        this.view = new WeakReference<>(view);
        this.model = new LandingPageModel(this);
        getAppContext();
    }


    // Converts the date part of a "yyyy-MM-dd ..." value into "dd LLLL yyyy"
    public final String formatDate(String date){
        try {
            // Only the text before the first space is parsed, so any time part after it is
            // ignored. The day, full month name and year are then produced in the default locale.
            String[] preFormat = date.split(" ");
            SimpleDateFormat backendDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Date dateSource = backendDateFormat.parse(preFormat[0]);

            SimpleDateFormat regionalDateFormat = new SimpleDateFormat("dd LLLL yyyy");
            return regionalDateFormat.format(dateSource);

        } catch (ParseException e) {
            e.getMessage();
        }
        // Reached only when parsing fails, so callers such as showTimer can receive null.
        return null;
    }


    public void showMasterData(MasterData masterData) {
       try {
           if (getView() == null)
               return;
           ((LandingFragment) getView()).handleMasterData(masterData);
       }catch(Exception e){
              e.getMessage();
             }
    }

    /**
     * The raw time string goes to handleTimer, and its formatted date, which may be null, goes to
     * onTimerSuccess.
     */
    public void showTimer(Timer timer){
        try {
            if(getView() == null)
                return;
            ((LandingFragment) getView()).handleTimer(timer.getTime());
            ((LandingFragment) getView()).onTimerSuccess(formatDate(timer.getTime()));
        }catch(IOException e){
            e.getMessage();
        }
    }

    /**
     * Passes the user string to the fragment's onTimerFailure handler.
     */
    public void showWelcome(String user){

        try {

            if (getView() == null)
                return;

            ((LandingFragment) getView()).onTimerFailure(user);
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public void showLandingPage(){


        try {
            if (getView()== null)
                return;

            ((LandingFragment) getView()).refreshContent();
        }catch(Exception e){
            e.getMessage();
        }
    }

    @Override
    public void onDestroy(boolean isChangingConfig) {
        // The view is cleared before the model is told, so forwarding calls that arrive afterwards
        // find no view and return.
        view = null;
        model.onDestroy(isChangingConfig);
        model = null;
    }
}
