package app.network.retrofit;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit clients of the marathon server's base URLs. */
public final class RetrofitClient {
    private RetrofitClient() {
    }

    public static Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The URL the app calls: the system property "marathon.server" (e.g. http://127.0.0.1:8089/), when set,
     * replaces scheme, host and port of the code's URL.
     */
    public static String resolve(String url) {
        String server = System.getProperty("marathon.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
