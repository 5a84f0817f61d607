/*
 * Sends an update-favourites request for a runner, using the given Android Context.
 */
package push;

import android.content.Context;

import com.tcs.tatasteel.common.beans.push.UpdateFavoriteRequest;

public interface PushSender {
    public void sendRunner(Context context, UpdateFavoriteRequest request);
}
