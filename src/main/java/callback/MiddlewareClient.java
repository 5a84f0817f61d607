/*
 * Builds a Retrofit MiddlewareAPI whose HTTP client pins certificates for one host, and sends push
 * registrations through it asynchronously. The base URL comes from PushConfig via
 * RetrofitClient.resolve, and bodies are decoded with Gson. Registration.getClient keeps one
 * shared instance in the static field.
 */
package callback;

import com.tcs.tatasteel.common.beans.push.PushPayload;
import com.tcs.tatasteel.common.beans.push.PushResponse;
import com.tcs.tatasteel.push.middleware.net.MiddlewareAPI;

import app.network.retrofit.RetrofitClient;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;


import push.PushConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MiddlewareClient {

    /**
     * Shared instance, set lazily by Registration.getClient; the constructor does not assign it.
     */
    public static MiddlewareClient instance;

    public MiddlewareAPI api = null;

    public MiddlewareClient(PushConfig config) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RetrofitClient.resolve(config.getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // PININGGING

        String[] pins = {"sha1/a+6erqFmk8K+2QxvSas7m2HLt34=", "sha1/o3JlZolOM+d5FSPSskm30f91LcI="};

        // All pins are added for the same host name, so that host's chain must match at least one
        // listed hash; other hosts are not pinned.
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();

        for (String pin : pins) {
            pinner.add("tracker.example", pin);
        }
        CertificatePinner certificatePinner = pinner.build();

        httpClient.certificatePinner(certificatePinner);

        // The pinned OkHttpClient has to be set before build(), or Retrofit would create a default
        // client without the pins.
        builder.client(httpClient.build());

        Retrofit retrofit = builder.build();

        api = retrofit.create(MiddlewareAPI.class);
    }

    /**
     * Enqueues the call and returns at once. The callback later gets success for status 0;
     * otherwise it gets the server message, or fixed text when the body is missing or the call
     * errors.
     */
    public void register(PushPayload payload, final RegisterCallback callback) {

        Call<PushResponse> response = api.registerCall(payload);

        response.enqueue(new Callback<PushResponse>() {
            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {

                if (response == null || response.body() == null) {
                    callback.onRegisterFailure("Unable to Register");
                } else {

                    PushResponse status = response.body();

                    if (status.getStatus() == 0) {
                        callback.onRegisterSuccess();
                    } else {
                        callback.onRegisterFailure(status.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {

                callback.onRegisterFailure("Unable to Register");
            }
        });
    }
}
