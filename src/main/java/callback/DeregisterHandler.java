/*
 * Adapts a Retrofit PushResponse callback into a DeregisterCallback. A missing body or a transport
 * error becomes a failure with fixed text, and a status of zero becomes success.
 */
package callback;

import com.tcs.tatasteel.common.beans.push.PushResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeregisterHandler implements Callback<PushResponse> {

    public final DeregisterCallback callback;

    public DeregisterHandler(MiddlewareClient client, DeregisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {

        // A null response or an empty body gets the fixed failure text instead of a server
        // message.
        if (response == null || response.body() == null) {
            callback.onDeregisterFailure("Unable to Deregister");
        } else {

            PushResponse status = response.body();

            // Status 0 means success; any other value, e.g. 1, passes the server's message through
            // as the failure reason.
            if (status.getStatus() == 0) {
                callback.onDeregisterSuccess();
            } else {
                callback.onDeregisterFailure(status.getMessage());
            }
        }
    }


    @Override
    public void onFailure(Call<PushResponse> call, Throwable t) {

        // Transport and conversion errors report the same fixed text as a missing body, and the
        // Throwable is dropped.
        callback.onDeregisterFailure("Unable to Deregister");
    }
}
