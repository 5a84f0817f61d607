/*
 * On the FCM_REGISTRATION_COMPLETE action, reads the stored token and passes it to the static
 * listener. If there is no token, it passes a reason from string resources instead. listener must
 * be set before such a broadcast arrives.
 */
package tokenreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import listener.TokenListener;

import app.base.android.common.helper.util.StorageUtils;

import com.tcs.tatasteel.R;

public class TokenReceiver {

    public static boolean registered = false;

    public static TokenListener listener = null;

    public static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (intent.getAction().equals("FCM_REGISTRATION_COMPLETE")) {
                // TextUtils.isEmpty treats both a null and an empty stored token as a failure.
                if (!TextUtils.isEmpty(StorageUtils.getToken(context))) {
                    listener.onTokenReceived(StorageUtils.getToken(context));
                } else {
                    String reason = context.getResources().getString(R.string.FCM_Token);
                    listener.onTokenFailure(reason);
                }
            }
        }
    };

}
