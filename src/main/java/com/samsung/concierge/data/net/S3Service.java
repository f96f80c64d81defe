package com.samsung.concierge.data.net;

import com.google.gson.Gson;
import com.samsung.concierge.models.ForceUpdateConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Static files on S3: the force-update rules, read from the whole URL that the config gives.
 */
public class S3Service {

    static final String BASE_URL = "https://s3.concierge.example/";

    public interface S3Api {
        @GET
        Observable<List<ForceUpdateConfig>> getForceUpdateConfig(@Url String url);
    }

    public final S3Api s3Api;

    public S3Service() {
        s3Api = Retrofits.create(BASE_URL, new Gson(), null).create(S3Api.class);
    }
}
