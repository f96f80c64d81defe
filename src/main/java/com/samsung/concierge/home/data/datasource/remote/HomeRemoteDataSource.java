/*
 * Implements HomeDataSource against network services. Config and the e-store list come from
 * CmsService; roadblocks, contests and settings come from GLService. Contest calls attach a
 * country string read from IConciergeCache, so the cache must already hold the user (and, for a
 * logged-out contest lookup, possibly the config) when those methods run. E-store responses pass
 * through an API-error operator built with Gson. The other calls return the service Observables as
 * they are.
 */
package com.samsung.concierge.home.data.datasource.remote;

import android.text.TextUtils;

import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.home.data.datasource.HomeDataSource;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.MerchantsEstoreList;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.RoadblockDetail;
import com.samsung.concierge.rx.operators.Operators;
import com.samsung.concierge.util.S3OUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public class HomeRemoteDataSource implements HomeDataSource {
    private final GLService mGLService;
    private final CmsService mCmsService;
    private final ChinchillaService mChinchillaService;
    private final IConciergeCache mCache;
    private final IAppboy mAppboy;

    public HomeRemoteDataSource(GLService glServiceApi,
                                CmsService cmsService,
                                ChinchillaService chinchillaService,
                                IConciergeCache cache,
                                IAppboy appboy) {
        mGLService = glServiceApi;
        mCmsService = cmsService;
        mChinchillaService = chinchillaService;
        mCache = cache;
        mAppboy = appboy;
    }

    @Override
    public Observable<Config> getConfig() {
        return mCmsService.getConfigsApi().get();
    }

    @Override
    public Observable<Config> getConfig(String country) {
        return mCmsService.getConfigsApi().get(country);
    }

    @Override
    public Observable<RoadBlocks> getRoadBlocks(Roadblock.Section section) {
        // The section is sent as its toString(), the same string HomeRepository uses as its cache
        // key.
        return mGLService.getGlRoadblockApi().get(section.toString());
    }

    @Override
    public Observable<RoadBlocks> getRoadBlocks() {
        return mGLService.getGlRoadblockApi().get();
    }

    @Override
    public Observable<MerchantsEstoreList> getEStoreList() {
        // lift places Operators.apiError, built with a new Gson on each call, between the e-store
        // API and subscribers.
        return mCmsService.getEstoreApi().get()
                .lift(Operators.apiError(new Gson()));
    }

    @Override
    public Observable<Response<Contest>> getContest(long contestID, String slugID) {
        // Country choice: a logged-out user gets the Chinchilla user's detected_country, falling
        // back to the cached Config's detected_country when that is null or empty. A logged-in
        // user gets the address country.
        String localeString = "";
        if (!S3OUtil.isLoggedIn()) {
            localeString = mCache.getChinchillaUser().detected_country;
            if (TextUtils.isEmpty(localeString)) {
                localeString = mCache.getConfig().detected_country;
            }
        } else {
            localeString = getAddressCountry();
        }
        // A contestID of 0 selects lookup by slug. For example, (0, "spring") queries by slugID,
        // while (42, anything) queries by ID and does not send slugID.
        return contestID == 0 ? mGLService.getGlContestApi().get(slugID, localeString) : mGLService.getGlContestApi().get(contestID, localeString);
    }

    @Override
    public Observable<Response<Contest>> postContest(long contestID, RequestBody requestBody) {
        // Unlike getContest, submission always uses the address country, whether or not the user
        // is logged in. It sends an empty string when the user has no address.
        return mGLService.getGlContestApi().submitContest(contestID, requestBody, getAddressCountry());
    }

    @Override
    public Observable<Response<Contest>> postContest2(long contestID, RequestBody entryEmail,
                                                      RequestBody entrySubmittedText, RequestBody profileData, MultipartBody.Part image) {

        // The contest ID is also sent as a form-data text part holding its decimal string (42
        // becomes "42"), alongside the separate contestID argument.
        return mGLService.getGlContestApi().submitContest2(contestID, RequestBody.create(MultipartBody.FORM, String.valueOf(contestID)),
                entryEmail, entrySubmittedText, profileData, image, getAddressCountry());
    }

    // The logged-in user's address country, or an empty string when there is no address.
    private String getAddressCountry() {
        return mCache.getChinchillaUser().getAddress() != null ? mCache.getChinchillaUser().getAddress().country : "";
    }

    @Override
    public Observable<Response<GLConfiguration>> getGLConfigSettings() {
        return mGLService.getGlSettingsApi().get();
    }

    @Override
    public Observable<RoadblockDetail> getRoadblockDetail(String slug) {
        return mGLService.getGlRoadblockApi().getRoadblockDetail(slug);
    }
}
