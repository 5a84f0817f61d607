/*
 * Receives the outcome of a push registration: success, or failure with a reason text.
 */
package callback;

public interface RegisterCallback {

    public void onRegisterSuccess();

    public void onRegisterFailure(String reason);

}
