/*
 * Forwards expo data and errors to the view, which it holds only through a WeakReference so that
 * the presenter does not keep it reachable. Both forwarding methods cast the view to
 * RaceInfoFragment. They do nothing once the referenced view has been collected, and they throw
 * only when the reference field itself is null.
 */
package app.expo.presenter;

import android.content.Context;

import app.expo.view.ExpoView;
import app.raceinfo.ui.RaceInfoFragment;

import com.tcs.marathonproduct.expo_cms.beans.ExpoMain;
import com.tcs.marathonproduct.expo_cms.model.ICmsExpoModel;

import java.lang.ref.WeakReference;

public class ExpoPresenter implements ExpoContract {

    public WeakReference<ExpoView> view;
    public ICmsExpoModel model;

    @Override
    public Context getActivityContext() {
        return view.get().getActivityContext();
    }

   @Override
   public Context getAppContext() {
       return view.get().getAppContext();
   }

    public ExpoPresenter(ExpoView view) {
        this.view = new WeakReference<>(view);
    }

    public void showExpo(ExpoMain expo){


        // A null expo is ignored before the view reference is even checked.
        if (null != expo) {
            if(null == view) {
                throw new NullPointerException("View Unavailable");
            }

            ExpoView expoView = view.get();

            if(null != expoView) {

                ((RaceInfoFragment) expoView).handleExpoData(expo);
            }
        }
    }

  public void showError(String error){
          if(null == view) {
              throw new NullPointerException("View Unavailable");
          }

          ExpoView expoView = view.get();

          if(null != expoView) {

              ((RaceInfoFragment) expoView).showError(error);
          }
      }


}
