/*
 * Empty type for the view that PresenterImpl holds through a weak reference; it declares no
 * methods.
 */
package push;

public interface PushHandler {

}
