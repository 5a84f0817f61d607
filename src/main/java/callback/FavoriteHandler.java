/*
 * Adapts a Retrofit PushResponse callback into a FavoriteCallback. Any non-null body counts as
 * success; a missing body or an error counts as failure.
 */
package callback;

import com.tcs.tatasteel.common.beans.push.PushResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteHandler implements Callback<PushResponse> {

    public final FavoriteCallback callback;

    public FavoriteHandler(MiddlewareClient client, FavoriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {

        if (response == null || response.body() == null) {
            callback.onPostFavUpdatedFailure("Unable to post the Favorites");
        } else {
            // The status code is not checked here, unlike the register and deregister paths; the
            // caller gets the whole response and must inspect it.
            PushResponse status = response.body();
            callback.onPostFavUpdatedSuccess(status);
        }
    }

    @Override
    public void onFailure(Call<PushResponse> call, Throwable t) {

        // Errors report the same fixed text as a missing body.
        callback.onPostFavUpdatedFailure("Unable to post the Favorites");
    }
}
