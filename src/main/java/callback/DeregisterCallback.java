/*
 * Receives the outcome of a deregistration request: success, or failure with a reason.
 */
package callback;

public interface DeregisterCallback {

    void onDeregisterSuccess();

    void onDeregisterFailure(String reason);
}
