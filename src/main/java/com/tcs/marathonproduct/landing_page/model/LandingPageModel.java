/*
 * Runs the landing page's four network calls through Retrofit and hands the results to the
 * presenter or to local storage. Each public method builds a LandingPageWebServices client,
 * enqueues one POST and handles the reply in a callback. The token is stored; the timer reply
 * saves module versions and times before it is shown; master data is shown and then cached as
 * JSON; a download-count success records first launch. The timer and master-data callbacks check
 * mPresenter, which onDestroy clears, so their replies after teardown reach neither the view nor
 * storage.
 */
package com.tcs.marathonproduct.landing_page.model;

import app.common.util.RegionHelper;
import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import app.network.retrofit.RetrofitClient;
import app.settings.store.AppConfig;
import app.settings.store.SessionPrefs;
import app.landing.presenter.LandingContract;
import app.landing.presenter.LandingPagePresenter;

import com.google.gson.Gson;
import com.tcs.marathonproduct.common.beans.ModuleTagVersionBean;
import com.tcs.marathonproduct.common.beans.Status;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterData;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDataRequestBody;
import com.tcs.marathonproduct.common.beans.masterdata_events.MasterDatum;
import com.tcs.marathonproduct.landing_page.beans.Download;
import com.tcs.marathonproduct.landing_page.beans.MarathonName;
import com.tcs.marathonproduct.landing_page.beans.Module;
import com.tcs.marathonproduct.landing_page.beans.Timer;
import com.tcs.marathonproduct.landing_page.beans.TimerRequestBody;
import com.tcs.marathonproduct.landing_page.beans.TokenOutput;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LandingPageModel implements ILandingPageModel{

    /**
     * Application context taken from the presenter once, in the constructor. The token, module
     * versions and master-data cache are written through it, and onDestroy leaves it set.
     */
    public Context mContext;
    /**
     * Typed as LandingContract but cast to LandingPagePresenter wherever a show method is called;
     * null after onDestroy.
     */
    public LandingContract mPresenter;


    public LandingPageModel(LandingPagePresenter landingPresenter)
    {
        // The presenter must be assigned before getAppContext runs, because that method reads
        // mPresenter; in the reverse order mContext would stay null.
        this.mPresenter = landingPresenter;
        mContext = getAppContext();
    }

    @Override
    public void onDestroy(boolean cancelRequest) {
        try {
            // Clearing the presenter makes the later timer and master-data callbacks return
            // without touching the view; calls already enqueued are not cancelled here.
            mPresenter = null;

        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }

    public Context getAppContext() {

        try {
            // Returns null when no presenter is set or the presenter throws, so callers must allow
            // for a null context.
            return mPresenter!=null?mPresenter.getAppContext():null;

        }
        catch (Exception e)
        {
            e.getMessage();

            return null;
        }

    }


    @Override
    public void getToken(String name) {
        // Posts the name as a MarathonName body to GenerateToken on the resourceUrlAlt base.
        RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt)
                .create(LandingPageWebServices.class)
                .getToken(new MarathonName(name))
                .enqueue(new Callback<TokenOutput>() {
                    @Override
                    public void onResponse(Call<TokenOutput> call, Response<TokenOutput> response) {
                        TokenOutput token = response.body();
                        // token_id is stored only when the reply succeeded, has a body with a
                        // non-null token id, and a context exists; in every other case the
                        // previously stored token stays.
                        if (response.isSuccessful() && token != null && token.getTokenId() != null && mContext != null) {
                            StorageUtils.putString(mContext, "token_id", token.getTokenId());
                        }
                    }

                    @Override
                    public void onFailure(Call<TokenOutput> call, Throwable t) {
                    }
                });
    }

    @Override
    public void getTimer(TimerRequestBody timerRequestBody) {
        try {
            // Posts the given body unchanged to Time on the resourceUrlAlt base.
            RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt)
                    .create(LandingPageWebServices.class)
                    .getTime(timerRequestBody)
                    .enqueue(new Callback<Timer>() {
                        @Override
                        public void onResponse(Call<Timer> call, Response<Timer> response) {
                            try {
                                // A null presenter means onDestroy has run, so nothing is saved or
                                // shown.
                                if (mPresenter==null)
                                    return;

                                if (response.isSuccessful())
                                {
                                    Timer timer = response.body();

                                    // A successful reply with no body is handled like a failed
                                    // one: showWelcome receives the HTTP status message.
                                    if (timer!=null )
                                    {
                                        // Storage is updated before showTimer is called, so it
                                        // already holds this reply's versions and times when the
                                        // view is shown.
                                        saveModuleLatesVersions(timer);
                                        saveCurrentAndRaceTime(timer);
                                        ((LandingPagePresenter) mPresenter).showTimer(timer);
                                    }
                                    else
                                    {
                                        ((LandingPagePresenter) mPresenter).showWelcome(response.message());
                                    }
                                }
                                else
                                {
                                    ((LandingPagePresenter) mPresenter).showWelcome(response.message());
                                }
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<Timer> call, Throwable t) {
                        }
                    });
        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }

    /**
     * Maps each Module to a ModuleTagVersionBean in list order, so two modules become two beans,
     * and saves them only when at least one exists; a null or empty list leaves the saved versions
     * untouched.
     */
    private void saveModuleLatesVersions(Timer timer) {
        try
        {
            ArrayList<ModuleTagVersionBean> moduleTagVersionBeens = new ArrayList<>();
            ArrayList<Module> modules = timer.getDataList();

            if (modules != null && modules.size()>0) {

                for(int i = 0; i< modules.size(); i++)
                {
                    Module module = modules.get(i);
                    moduleTagVersionBeens.add(new ModuleTagVersionBean(module.getTag_name(), module.getValue()));
                }

                if(moduleTagVersionBeens.size()>0)
                    SessionPrefs.saveModuleVersions(mContext, moduleTagVersionBeens);

            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }

    private void saveCurrentAndRaceTime(Timer timer)
    {
        try {
            if(mPresenter!=null) {
                // Both values are written through the activity context, unlike the module
                // versions, which go through mContext.
                StorageUtils.putString(mPresenter.getActivityContext(), "time", timer.getTime());
                SessionPrefs.setRaceTime(mPresenter.getActivityContext(), timer.getRaceTime());
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }


    @Override
    public void getMasterData(String name) {
        try {

            // This is the only call on the genericBaseUrl base; the other three use
            // resourceUrlAlt. The request body carries AppConfig.marathonName.
            String baseUrl = AppConfig.genericBaseUrl;

            RetrofitClient.createRetrofit(baseUrl)
                    .create(LandingPageWebServices.class)
                    .getMasterData(new MasterDataRequestBody(AppConfig.marathonName))
                    .enqueue(new Callback<MasterData>() {
                        @Override
                        public void onResponse(Call<MasterData> call, Response<MasterData> response) {
                            if (response.isSuccessful())
                            {

                                MasterData masterData = response.body();
                                // The body can be null even on success; showMasterData receives it
                                // as it is, and cacheMasterData then skips a null.
                                if (mPresenter!=null)
                                {
                                    ((LandingPagePresenter) mPresenter).showMasterData(masterData);
                                    // Caching runs after display and only while a presenter
                                    // exists.
                                    cacheMasterData(masterData);

                                }

                            }
                            else
                            {
                                // Non-success replies here and transport failures in onFailure
                                // both fall back to showLandingPage.
                                if (mPresenter!=null)
                                    ((LandingPagePresenter) mPresenter).showLandingPage();
                            }

                        }

                        @Override
                        public void onFailure(Call<MasterData> call, Throwable t) {
                            try {
                                if (mPresenter==null)
                                    return;

                                ((LandingPagePresenter) mPresenter).showLandingPage();
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public void downloadCount(String name) {
        try {

            LandingPageWebServices landingPageWebServices = RetrofitClient.createRetrofit(AppConfig.resourceUrlAlt)
                    .create(LandingPageWebServices.class);
            // Needs a live presenter; if mPresenter is null this line throws and the outer catch
            // ends the method before anything is sent.
            Context context = mPresenter.getActivityContext();

            // Every request value except the marathon name is read from earlier-stored entries
            // under these keys.
            String deviceInfo = StorageUtils.getString(context, "DEVICE_INFO");
            String platform=StorageUtils.getString(context, "DEVICE_PLAFORM");
            String appVersion=StorageUtils.getString(context, "DEVICE_VERSION");
            String osVersion=StorageUtils.getString(context, "DEVICE_OS_VERSION");
            String marathonName=name;
            String isRunner = StorageUtils.getString(context,"IsRunnerParticipant");
            String imeiNo = StorageUtils.getString(context,"IMEI_NO");
            String deviceRegion = StorageUtils.getString(context,"DEVICE_REGION");

            // The arguments follow the Download constructor order, so IMEI_NO goes in as uid,
            // DEVICE_REGION as region and IsRunnerParticipant as isParticipant.
            landingPageWebServices.downloadCount(new Download(imeiNo,platform,deviceInfo, appVersion,osVersion,deviceRegion, isRunner, marathonName))
                    .enqueue(new Callback<Status>() {
                        @Override
                        public void onResponse(Call<Status> call, Response<Status> response) {

                            if(response!=null && response.isSuccessful()) {
                                // The body's message is read before the writes, so a successful
                                // reply with a null body throws into the catch and neither value
                                // is stored.
                                try {
                                    String statusInfo = "DownloaCount Statis" + response.body().getMessage();
                                    response.code();

                                    // Only after the server accepts the count is first launch
                                    // marked done and the app version stored under a
                                    // region-derived key.
                                    StorageUtils.putBoolean(context, "FIRST_LAUNCH_SHOWN",true);
                                    StorageUtils.putString(context,RegionHelper.toRegionKey("APP_VERSION"),appVersion);
                                }
                                catch (Exception e)
                                {
                                   e.getMessage();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Status> call, Throwable t) {
                        }
                    });
        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }

    /**
     * Serializes only the inner MasterDatum list, not the wrapper, to a JSON string stored under
     * masterdata through mContext; a null MasterData stores nothing.
     */
    private void cacheMasterData(MasterData masterData)
    {
        if(masterData!=null)
        {
            try
            {
                List<MasterDatum> dataList = masterData.getMasterData();
                Gson gson = new Gson();

                String jsonMasterData = gson.toJson(dataList);

                StorageUtils.putString(mContext,"masterdata",jsonMasterData);
            }
            catch (Exception e)
            {
                e.getMessage();
            }

        }
    }


    /**
     * Each endpoint path is resolved against the base URL its caller passes to createRetrofit, and
     * each method sends its argument as the POST body.
     */
    public interface LandingPageWebServices
    {
        @POST("GenerateToken")
        Call<TokenOutput> getToken(@Body MarathonName name);

        @POST("Time")
        Call<Timer> getTime(@Body TimerRequestBody timerRequestBody);

        @POST("ResultEventList")
        Call<MasterData> getMasterData(@Body MasterDataRequestBody masterDataRequestBody);

        @POST("DownloadCount")
        Call<Status> downloadCount(@Body Download download);

    }
}
