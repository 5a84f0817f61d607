/*
 * Links token delivery to push registration through shared static state. When a token arrives, the
 * listener registers it with the middleware client and reports the result to the static callback.
 * client and callback must be set before the listener fires.
 */
package registration;

import callback.MiddlewareClient;
import callback.RegisterCallback;

import com.tcs.tatasteel.common.beans.push.PushPayload;

import listener.TokenListener;

import push.PushConfig;

public class Registration {

    public static MiddlewareClient client;
    public static String token;
    public static RegisterCallback callback;

    public static TokenListener listener = new TokenListener() {

        public void onTokenFailure(String reason) {
            callback.onRegisterFailure(reason);
        }

        public void onTokenReceived(String token) {

            // The payload takes the static Registration.token first and the received token third;
            // the parameter shadows the static field.
            client.register(new PushPayload(Registration.token, "Android", token), callback);
        }
    };

    /**
     * Only the first call's config is used; later calls return the instance built from it.
     */
    public static MiddlewareClient getClient(PushConfig config) {
        if (MiddlewareClient.instance == null) {
            MiddlewareClient.instance = new MiddlewareClient(config);
        }
        return MiddlewareClient.instance;
    }
}
