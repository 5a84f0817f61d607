/*
 * Declares three Retrofit POST endpoints, relative to the client's base URL: two send a
 * PushPayload to register or deregister a device, and one sends an UpdateFavoriteRequest; each
 * returns a Call of PushResponse that callers enqueue.
 */
package com.tcs.tatasteel.push.middleware.net;

import com.tcs.tatasteel.common.beans.push.PushPayload;
import com.tcs.tatasteel.common.beans.push.PushResponse;
import com.tcs.tatasteel.common.beans.push.UpdateFavoriteRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MiddlewareAPI {
    @POST("Registration")
    Call<PushResponse> registerCall(@Body() PushPayload registrationPayload);

    /**
     * Takes the same PushPayload type as registration; PushModel fills only the device id and
     * platform for this call.
     */
    @POST("Deregistration")
    Call<PushResponse> deRegisterCall(@Body() PushPayload registrationPayload);

    @POST("UpdateFavorites")
    Call<PushResponse> postFavoritesCall(@Body() UpdateFavoriteRequest updateFavoriteRequest);
}
