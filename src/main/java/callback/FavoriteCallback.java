/*
 * Receives the outcome of posting favourites: the server's PushResponse on success, or a failure
 * reason.
 */
package callback;

import com.tcs.tatasteel.common.beans.push.PushResponse;

public interface FavoriteCallback {

    void onPostFavUpdatedSuccess(PushResponse status);

    void onPostFavUpdatedFailure(String reason);
}
