/*
 * Empty view type; the presenter casts its instances to NewsFragment.
 */
package app.news.view;

public interface NewsView {


}
