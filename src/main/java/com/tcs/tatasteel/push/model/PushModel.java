/*
 * Connects a presenter to the push middleware for three operations: registering the device,
 * deregistering it, and uploading favorite runners. Each operation builds a callback that casts
 * the stored presenter to PresenterImpl and, if it still has a view, passes the outcome to that
 * view cast to SearchRunnerFragment. All three share the static Registration.client, which the
 * first operation to run creates from its own PushConfig, so configs built by later calls are not
 * used. Registration also needs a push token: when none is stored, it hooks TokenReceiver to a
 * local broadcast instead of calling the server.
 */
package com.tcs.tatasteel.push.model;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.android.common.helper.util.StorageUtils;
import app.common.util.RegionHelper;
import push.PushConfig;
import push.PushSender;
import push.PushTarget;
import registration.Registration;
import callback.DeregisterCallback;
import callback.DeregisterHandler;
import callback.FavoriteCallback;
import callback.FavoriteHandler;
import callback.MiddlewareClient;
import callback.RegisterCallback;
import presenter.PresenterImpl;
import tokenreceiver.TokenReceiver;
import app.runner.detail.SearchRunnerFragment;

import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.beans.push.PushPayload;
import com.tcs.tatasteel.common.beans.push.PushResponse;
import com.tcs.tatasteel.common.beans.push.UpdateFavoriteRequest;

public class PushModel implements PushSender {

    /**
     * Typed as PushTarget, but every callback casts it to PresenterImpl, so it must be a
     * PresenterImpl or the callback throws ClassCastException when it runs.
     */
    public PushTarget mPresenter;

    public PushModel(PushTarget mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Reads the device id saved under IMEI_NO and sends it with platform Android to the
     * Deregistration endpoint; DeregisterHandler routes the response to the callback below. Unlike
     * pushRegister, this method runs even when no id is stored.
     */
    public void pushDeRegister(Context context) {
        String imei = StorageUtils.getString(context, "IMEI_NO");
        PushConfig config = new PushConfig();
        config.deviceId = imei;
        DeregisterCallback deregisterCallback = new DeregisterCallback() {
            @Override
            public void onDeregisterSuccess() {
                PresenterImpl presenter = (PresenterImpl) mPresenter;
                // The response arrives asynchronously and the view may be gone by then, so the
                // null check skips the update.
                if (presenter.getView() != null) {
                    ((SearchRunnerFragment) presenter.getView()).onDeregistrationSuccess();
                }
            }

            @Override
            public void onDeregisterFailure(String faliureString) {
                PresenterImpl presenter = (PresenterImpl) mPresenter;
                if (presenter.getView() != null) {
                    ((SearchRunnerFragment) presenter.getView()).onDeregistrationFailure(faliureString);
                }
            }
        };

        // The client is created lazily and shared: whichever operation runs first builds it from
        // its own config, which here holds only the device id.
        if (Registration.client == null) {
            Registration.client = Registration.getClient(config);
        }

        MiddlewareClient client = Registration.client;
        PushPayload payload = new PushPayload(config.deviceId, "Android");
        // enqueue runs the call in the background, so this method returns before either callback
        // runs.
        client.api.deRegisterCall(payload).enqueue(new DeregisterHandler(client, deregisterCallback));

    }

    /**
     * Does nothing when no IMEI_NO is stored. Otherwise it saves the device id and callback in
     * static Registration fields, then registers at once if a push token is stored, or waits for
     * the token broadcast if not.
     */
    public void pushRegister(Context context) {
        String imei = StorageUtils.getString(context, "IMEI_NO");
        if (imei != null) {
            PushConfig config = new PushConfig();
            config.deviceId = imei;
            RegisterCallback r = new RegisterCallback() {
                @Override
                public void onRegisterSuccess() {
                    PresenterImpl presenter = (PresenterImpl) mPresenter;
                    if (presenter.getView() != null) {
                        ((SearchRunnerFragment) presenter.getView()).onRegistrationSuccess();
                    }
                }

                @Override
                public void onRegisterFailure(String faliureString) {
                    PresenterImpl presenter = (PresenterImpl) mPresenter;
                    if (presenter.getView() != null) {
                        ((SearchRunnerFragment) presenter.getView()).onRegistrationFailure();
                    }
                }
            };

            if (Registration.client == null) {
                Registration.client = Registration.getClient(config);
            }
            // The immediate register call below reads these statics, so they must be set before it
            // runs.
            Registration.token = config.deviceId;
            Registration.callback = r;
            if (!RegionHelper.isNotEmpty(StorageUtils.getToken(context))) {
                // no push token stored yet: register once for the token broadcast
                TokenReceiver.listener = Registration.listener;
                // The static registered flag stops repeated calls from adding the same receiver to
                // LocalBroadcastManager more than once; only the listener is refreshed on each
                // call.
                if (!TokenReceiver.registered) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("FCM_REGISTRATION_COMPLETE");
                    LocalBroadcastManager.getInstance(context).registerReceiver(TokenReceiver.receiver, intentFilter);
                    TokenReceiver.registered = true;
                }
            } else {
                // The payload carries the device id, the platform and the stored push token; the
                // callback saved above receives the result.
                Registration.client.register(new PushPayload(Registration.token, "Android", StorageUtils.getToken(context)), Registration.callback);
            }
        }
    }

    /**
     * Sets the favorites' language from the english_lang string resource and their platform to
     * Android, then posts the request. On success, if the view still exists, false is stored under
     * update_push_runner using the fragment's context; on failure, the presenter's
     * onRunnerUpdatedFailure is called.
     */
    @Override
    public void sendRunner(Context context, UpdateFavoriteRequest request) {
        // The config stays empty; it is used only if this call is the one that creates the shared
        // client.
        final PushConfig config = new PushConfig();
        FavoriteCallback r = new FavoriteCallback() {
            @Override
            public void onPostFavUpdatedSuccess(PushResponse r) {
                PresenterImpl presenter = (PresenterImpl) mPresenter;
                if (presenter.getView() != null) {
                    StorageUtils.putBoolean(((SearchRunnerFragment) presenter.getView()).context, "update_push_runner", false);
                }
            }

            @Override
            public void onPostFavUpdatedFailure(String faliureString) {
                ((PresenterImpl) mPresenter).onRunnerUpdatedFailure();
            }
        };

        if (Registration.client == null) {
            Registration.client = Registration.getClient(config);
        }
        // Changes the caller's request object in place; getFavorites() must not return null.
        request.getFavorites().setLanguage(context.getResources().getString(R.string.english_lang));
        request.getFavorites().setPlatform("Android");
        MiddlewareClient client = Registration.client;
        client.api.postFavoritesCall(request).enqueue(new FavoriteHandler(client, r));
    }

    public void onDestroy(boolean finishing) {
    }
}
