/*
 * Declares the config, roadblock, e-store list, contest and settings operations that both
 * HomeRepository and HomeRemoteDataSource implement. Sharing this contract lets the repository
 * wrap the remote source and be used in its place. Every operation returns an RxJava 1 Observable.
 */
package com.samsung.concierge.home.data.datasource;

import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.GLConfiguration;
import com.samsung.concierge.models.MerchantsEstoreList;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.RoadblockDetail;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

public interface HomeDataSource {
    Observable<Config> getConfig();

    Observable<Config> getConfig(String country);

    Observable<RoadBlocks> getRoadBlocks(Roadblock.Section section);

    Observable<MerchantsEstoreList> getEStoreList();

    /**
     * Wrapping Contest in a Retrofit Response keeps the HTTP status and headers visible to
     * callers, not only the parsed body.
     */
    Observable<Response<Contest>> getContest(long contestID, String slugID);

    Observable<Response<Contest>> postContest(long contestID, RequestBody requestBody);

    /**
     * Multipart form of a contest entry: each text field is its own RequestBody part, and the
     * image travels as a separate file part.
     */
    Observable<Response<Contest>> postContest2(long contestID,
                                               RequestBody entryEmail,
                                               RequestBody entrySubmittedText,
                                               RequestBody profileData,
                                               MultipartBody.Part image);

    Observable<RoadBlocks> getRoadBlocks();

    Observable<Response<GLConfiguration>> getGLConfigSettings();

    Observable<RoadblockDetail> getRoadblockDetail(String slug);
}
