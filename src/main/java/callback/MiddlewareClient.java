package callback;

import com.tcs.tatasteel.common.beans.push.PushPayload;
import com.tcs.tatasteel.common.beans.push.PushResponse;
import com.tcs.tatasteel.push.middleware.net.MiddlewareAPI;

import e.g_2;
import e.y;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import push.PushConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MiddlewareClient {

    public static MiddlewareClient instance;

    public MiddlewareAPI api = null;

    public MiddlewareClient(PushConfig config) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create());

        y.b_2 httpClient = new y.b_2();
        // PININGGING

        String[] pins = {"sha1/a+6erqFmk8K+2QxvSas7m2HLt34=", "sha1/o3JlZolOM+d5FSPSskm30f91LcI="};

        List<g_2.a_2> lst = new ArrayList<>();

        for (String pin : pins) {
            g_2.a_2 ap = new g_2.a_2("tracker.example",
                    pin);
            lst.add(ap);
        }
        g_2 certificatePinner = new g_2(new LinkedHashSet<g_2.a_2>(lst),
                null);

        httpClient.a(certificatePinner);

        builder.client(new y(httpClient));

        Retrofit retrofit = builder.build();

        api = retrofit.create(MiddlewareAPI.class);
    }

    public void register(PushPayload payload, final RegisterCallback callback) {

        Call<PushResponse> response = api.registerCall(payload);

        String tag = "token";
        tag += payload.getDeviceToken();

        response.enqueue(new Callback<PushResponse>() {
            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {

                if (response == null || response.body() == null || response.body() == null) {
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
