/*
 * Declares the callbacks an events screen implements to show an EventsResponse or an error
 * message.
 */
package app.events.view;

import app.mvp.base.BaseView;

import com.tcs.marathonproduct.events.beans.EventsResponse;

public interface EventsView extends BaseView{

    // Update State Interfaces


    public void showError(String message);

    public void showEvents(EventsResponse eventsResponse);

}
