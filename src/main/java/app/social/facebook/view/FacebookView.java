/*
 * Empty view type; the presenter casts its instances to FacebookFragment.
 */
package app.social.facebook.view;

public interface FacebookView {


}
