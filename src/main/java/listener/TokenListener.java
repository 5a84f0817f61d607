/*
 * Receives a push token once one is available, or the reason no token could be obtained.
 */
package listener;

public interface TokenListener {

    void onTokenFailure(String reason);

    void onTokenReceived(String token);
}
