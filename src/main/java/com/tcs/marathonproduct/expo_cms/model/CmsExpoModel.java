/*
 * Loads expo data for a marathon, module and language, either from a JSON copy kept through
 * StorageUtils or from the getModuleURL endpoint, and passes the result or an error string to the
 * presenter cast to ExpoPresenter. getExpoData picks the source from SessionPrefs.hasUpdate and
 * network availability, and the cache and network paths fall back to each other. A successful
 * network load is written to the cache before it is shown. Both paths share one storage key, built
 * by SessionPrefs.joinWithUnderscore from module and marathon name, so language is not part of it.
 */
package com.tcs.marathonproduct.expo_cms.model;

import android.content.Context;
import android.text.TextUtils;

import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.resources.StringIds;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.expo.presenter.ExpoContract;
import app.expo.presenter.ExpoPresenter;

import com.tcs.marathonproduct.expo_cms.beans.ExpoMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class CmsExpoModel implements ICmsExpoModel {
    /**
     * Final and set only in the constructor, so it stays reachable from pending Retrofit callbacks
     * after onDestroy.
     */
    public final ExpoContract mPresenter;
    /**
     * Activity context read from the presenter at construction; used for storage, network checks
     * and error-string lookups.
     */
    public Context mContext;

    /**
     * The presenter must be non-null here, because its activity context is read at once.
     */
    public CmsExpoModel(ExpoContract presenter) {
        this.mPresenter = presenter;
        mContext = mPresenter.getActivityContext();

    }

    /**
     * Delegates to the presenter's application context, or returns null when there is no
     * presenter.
     */
    public Context getAppContext() {
        if (mPresenter != null) {
            return mPresenter.getAppContext();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy(boolean isFinishing) {

    }


    public interface ExpoService {
        @GET("getModuleURL?platform=android")
        Call<ExpoMain> getExpoInfo(@Query("marathonName") String marathon,
                                    @Query("module") String module,
                                    @Query("lang") String lang);
    }


    /**
     * Example: if hasUpdate is true and nothing is stored, this goes to the network when online
     * and otherwise shows the no-internet error. If hasUpdate is true and data is stored, the
     * cache is read. If hasUpdate is false, the network is used when online, otherwise the cache.
     */
    @Override
    public void getExpoData(String marathonName, String moduleName, String lang) {
        if (SessionPrefs.hasUpdate(mContext, SessionPrefs.joinWithUnderscore(moduleName, marathonName))) {
            if (StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore(moduleName, marathonName)) == null) {
                if (StorageUtils.isNetworkAvailable(mContext)) {
                    System.out.println("@@Inside fetchFromNetwork");
                    fetchExpoDataFromNetwork(marathonName, moduleName, lang);
                } else {
                    if (mPresenter != null) {
                        ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                    }
                }
            } else {
                fetchExpoDataFromCache(marathonName, moduleName, lang);
            }
        } else if (StorageUtils.isNetworkAvailable(mContext)) {
            fetchExpoDataFromNetwork(marathonName, moduleName, lang);
        } else {
            fetchExpoDataFromCache(marathonName, moduleName, lang);
        }
    }

    /**
     * Parses the stored JSON back into ExpoMain and shows it. With nothing stored, it tries the
     * network when online and otherwise shows the no-internet error. Malformed JSON is reported as
     * no_data_found instead of propagating.
     */
    private void fetchExpoDataFromCache(String marathonName, String moduleName, String lang) {
        try {
            String strResponse = StorageUtils.getString(mContext, SessionPrefs.joinWithUnderscore(moduleName, marathonName));
            if (strResponse != null) {
                ExpoMain cmsResponse = new Gson().fromJson(strResponse, ExpoMain.class);
                if (mPresenter != null) {
                    ((ExpoPresenter) mPresenter).showExpo(cmsResponse);
                }
            } else {
                if (StorageUtils.isNetworkAvailable(mContext)) {
                    fetchExpoDataFromNetwork(marathonName, moduleName, lang);
                } else {
                    if (mPresenter != null) {
                        ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.error_no_internet_connectivity));
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            if (mPresenter != null) {
                ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
            }
        }
    }


    /**
     * Builds a fresh Retrofit for each call and enqueues the request asynchronously, so results
     * reach the presenter later through the callback. A null or empty marathon name returns
     * without a request and without any presenter call.
     */
    private void fetchExpoDataFromNetwork(String marathonName, String module, String lang) {
        Retrofit retrofit = RetrofitClient.createRetrofit(AppConfig.resourceUrl);

        ExpoService cmsService = retrofit.create(ExpoService.class);
        if (!TextUtils.isEmpty(marathonName)) {
            // Only the query value is lowercased; cacheExpoData builds its key from the name as
            // passed. For example, 'CityRun' is sent as 'cityrun' but stored under a key built
            // from 'CityRun'.
            Call<ExpoMain> cmsCall = cmsService.getExpoInfo(marathonName.toLowerCase(),module, lang);
            cmsCall.enqueue(new Callback<ExpoMain>() {
                @Override
                public void onResponse(Call<ExpoMain> call, Response<ExpoMain> response) {
                    if (response.isSuccessful()) {
                        try {
                            ExpoMain expoMain = response.body();
                            if (expoMain != null) {
                                // A body without an event list is treated as an error reply: its
                                // status message is shown and nothing is cached.
                                if(expoMain.getEventList()!=null){
                                    // Caching comes first, and cacheExpoData swallows its own
                                    // exceptions, so a storage failure does not stop the display.
                                    cacheExpoData(expoMain, module, lang, marathonName);
                                    if (mPresenter != null) {
                                        ((ExpoPresenter) mPresenter).showExpo(expoMain);
                                    }
                                }else{
                                    ((ExpoPresenter) mPresenter).showError(expoMain.getStatus().getMessage());
                                }


                            } else {
                                if (mPresenter != null) {
                                    ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the body, for instance from reading a
                            // missing status, ends here and shows no_data_found.
                            String er = e.getMessage();
                            if (mPresenter != null) {
                                ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
                            }
                        }
                    } else {
                        // For a non-2xx reply, the HTTP reason phrase from response.message() is
                        // shown.
                        if (mPresenter != null) {
                            ((ExpoPresenter) mPresenter).showError(response.message());
                        }
                    }

                }

                @Override
                public void onFailure(Call<ExpoMain> call, Throwable t) {
                    // Connection, timeout and response-conversion failures all map to
                    // no_data_found.
                    if (mPresenter != null) {
                        ((ExpoPresenter) mPresenter).showError(mContext.getResources().getString(StringIds.no_data_found));
                    }
                }
            });
        }

    }

    /**
     * Serializes the response to JSON with Gson and stores it under the key the cache path reads,
     * then calls promoteVersion for that key. If putString throws, the promote is skipped, and all
     * exceptions are swallowed.
     */
    private void cacheExpoData(ExpoMain expoMain, String moduleName, String lang, String marathonName) {
        try {
            Gson converter = new Gson();
            String jsonString = converter.toJson(expoMain);
            StorageUtils.putString(mContext, SessionPrefs.joinWithUnderscore(moduleName, marathonName), jsonString);
            SessionPrefs.promoteVersion(mContext, SessionPrefs.joinWithUnderscore(moduleName, marathonName));
        } catch (Exception e) {
            String er = e.getMessage();
        }
    }

}
