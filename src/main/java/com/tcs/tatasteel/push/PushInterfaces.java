/*
 * Retrofit declarations of the marathon server's POST endpoints for master data, download
 * counting, token generation and time. Each method posts its request object as the body to the
 * relative path in its annotation, resolved against the client's base URL. It returns a Call that
 * the caller executes or enqueues to get the typed answer.
 */
package com.tcs.tatasteel.push;

import com.tcs.marathonproduct.common.beans.MarathonName;
import com.tcs.marathonproduct.common.beans.Status;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterData;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDataRequestBody;
import com.tcs.marathonproduct.landing_page.beans.Timer;
import com.tcs.marathonproduct.landing_page.beans.TimerRequestBody;
import com.tcs.marathonproduct.landing_page.beans.TokenOutput;
import com.tcs.tatasteel.common.beans.Download;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushInterfaces {

    interface MarathonWebServices {
        @POST("MasterData") Call<MasterData> getMasterData(@Body MasterDataRequestBody body);

        @POST("DownloadCount") Call<Status> downloadCount(@Body Download request);

        @POST("GenerateToken") Call<TokenOutput> getToken(@Body MarathonName marathonName);

        @POST("Time") Call<Timer> getTime(@Body TimerRequestBody body);
    }
}
