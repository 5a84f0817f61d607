/*
 * Retrofit endpoint that POSTs a marathon-name body to funFactOfTheDay and returns the parsed
 * fun-fact response.
 */
package com.tcs.marathonproduct.common.features.fun_fact;

import com.tcs.marathonproduct.common.features.fun_fact.beans.FunFactRequestBody;
import com.tcs.marathonproduct.common.features.fun_fact.beans.Funfactresponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FunFactService {

    @POST("funFactOfTheDay")
    Call<Funfactresponse> getFunFact(@Body FunFactRequestBody requestBody);
}
