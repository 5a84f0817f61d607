/*
 * Empty interface that declares no methods and serves only as a type.
 */
package push;

public interface PushObserver {

}
