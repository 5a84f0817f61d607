/*
 * Empty interface, implemented by PresenterImpl, that declares no methods.
 */
package push;

public interface PushTarget {

}
