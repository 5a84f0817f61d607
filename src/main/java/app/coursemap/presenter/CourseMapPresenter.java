/*
 * Sits between the course-map view and its model. Requests for hotspots, the event list and route
 * data go straight to the model. The model's success and failure callbacks come back here and are
 * forwarded only while a view is attached. The constructor does not set the model, so it must be
 * assigned before any request or onDestroy, or those calls throw NullPointerException.
 */
package app.coursemap.presenter;

import android.content.Context;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.marathonproduct.common.course_map.CourseMapInterfaces;
import com.tcs.marathonproduct.common.course_map.beans.EventsList;
import com.tcs.marathonproduct.common.course_map.beans.MapRoute;
import com.tcs.marathonproduct.maps.beans.HotspotsMain;

/** Presenter of the course map: passes the screen's requests to CourseMapModel and its answers back. */
public class CourseMapPresenter implements CourseMapInterfaces.ViewPresenter, CourseMapInterfaces.ModelPresenter {
    public CourseMapInterfaces.PresenterView view;
    /**
     * Assigned from outside and null until then.
     */
    public CourseMapInterfaces.PresenterModel model;

    public CourseMapPresenter(CourseMapInterfaces.PresenterView view) {
        this.view = view;
    }

    @Override
    public void setView(CourseMapInterfaces.PresenterView presenterView) {
        view = presenterView;
    }

    @Override
    public void getHotspots(String eventName) {
        model.getHotspots(eventName);
    }

    @Override
    public void getEventList() {
        model.getEventList();
    }

    @Override
    public void getRouteData(CommonEventBean eventBean) {
        model.getRouteData(eventBean);
    }

    @Override
    public void onDestroy(boolean isChangingConfiguration) {
        model.onDestroy(isChangingConfiguration);
        // A configuration change keeps the view reference, and setView can swap in the recreated
        // view. A final destroy drops it, so later callbacks are ignored and the context getters
        // return null.
        if (!isChangingConfiguration) {
            view = null;
        }
    }

    @Override
    public void onHotspotsResponseSuccess(HotspotsMain hotspotsMain, String selectedEventName) {
        // Each callback is dropped when no view is attached, as after a final onDestroy.
        if (view != null) {
            view.onHotspotsResponseSuccess(hotspotsMain, selectedEventName);
        }
    }

    @Override
    public void onHotspotsResponseFailure(Throwable throwable) {
        if (view != null) {
            view.onHotspotsResponseFailure(throwable);
        }
    }

    @Override
    public void onEventListResponseSuccess(EventsList eventsList) {
        if (view != null) {
            view.onEventListResponseSuccess(eventsList);
        }
    }

    @Override
    public void onEventListResponseFailure(Throwable throwable) {
        if (view != null) {
            view.onEventListResponseFailure(throwable);
        }
    }

    @Override
    public void onRouteDataResponseSuccess(MapRoute mapRoute, CommonEventBean selectedEventBean) {
        if (view != null) {
            view.onRouteDataResponseSuccess(mapRoute, selectedEventBean);
        }
    }

    @Override
    public void onRouteDataResponseFailure(Throwable throwable) {
        if (view != null) {
            view.onRouteDataResponseFailure(throwable);
        }
    }

    @Override
    public Context getActivityContext() {
        return view != null ? view.getActivityContext() : null;
    }

    @Override
    public Context getAppContext() {
        return view != null ? view.getAppContext() : null;
    }
}
