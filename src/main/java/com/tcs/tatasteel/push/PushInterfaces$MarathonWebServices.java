package com.tcs.tatasteel.push;

import retrofit2.http.POST;

public interface PushInterfaces$MarathonWebServices {
    @POST("MasterData") retrofit2.Call<com.tcs.marathonproduct.common.beans.masterdata_events.MasterData> getMasterData(@retrofit2.http.Body() com.tcs.marathonproduct.common.beans.masterdata_events.MasterDataRequestBody body);
    
    @POST("DownloadCount") retrofit2.Call<com.tcs.marathonproduct.common.beans.Status> downloadCount(@retrofit2.http.Body() com.tcs.tatasteel.common.beans.Download request);
    
    @POST("GenerateToken") retrofit2.Call<com.tcs.marathonproduct.landing_page.beans.TokenOutput> getToken(@retrofit2.http.Body() com.tcs.marathonproduct.common.beans.MarathonName marathonName);
    
    @POST("Time") retrofit2.Call<com.tcs.marathonproduct.landing_page.beans.Timer> getTime(@retrofit2.http.Body() com.tcs.marathonproduct.landing_page.beans.TimerRequestBody body);
}
