/*
 * Implements both authentication flows by calling the Chinchilla API through the
 * constructor-supplied service. Each flow writes the auth token into PreferencesUtil before
 * emitting it. Anonymous registration makes its credentials locally, registers them, then logs in
 * with the same account. The Samsung merge sends API errors through a Gson-based operator first.
 */
package com.samsung.concierge.s3o;

import com.google.gson.Gson;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.S3OChinchillaService;
import com.samsung.concierge.models.AnonymousAccount;
import com.samsung.concierge.models.SamsungAccount;
import com.samsung.concierge.rx.operators.Operators;
import com.samsung.concierge.util.PreferencesUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;

public class S3OAuthenticator implements IS3OAuthenticator {

    @Inject IConciergeCache mConciergeCache;
    private final S3OChinchillaService mS3OChinchillaService;

    S3OAuthenticator(S3OChinchillaService s3OChinchillaService) {
        this.mS3OChinchillaService = s3OChinchillaService;
    }

    @Override
    public Observable<String> addAnonymousAccount() {
        final String guid = UUID.randomUUID().toString();
        // 130 random bits written in base 32 give a password of at most 26 characters, since each
        // base-32 digit carries 5 bits.
        final String password = new BigInteger(130, new SecureRandom()). toString(32);
        final AnonymousAccount account = new AnonymousAccount(guid, password);
        // The registration result is dropped and replaced by the local account, so login gets the
        // same guid and password that were just registered.
        return mS3OChinchillaService.s3OChinchillaApi.registration(account)
                .map(user -> account)
                .flatMap(mS3OChinchillaService.s3OChinchillaApi::login)
                .map(chinchillaAuthToken -> {
                    PreferencesUtil.getInstance().putAuthToken(chinchillaAuthToken.authToken);
                    return chinchillaAuthToken.authToken;
                }).single();
    }

    @Override
    public Observable<String> mergeAndLoginSamsungAccount(SamsungAccount samsungAccount) {
        if (samsungAccount == null) {
            // A null account is reported as an Observable error rather than thrown to the caller.
            return Observable.error(new NullPointerException("Samsung account is null"));
        }
        return mS3OChinchillaService
                .s3OChinchillaApi
                .mergeSamsungAccount(samsungAccount)
                .lift(Operators.chinchillaApiError(new Gson()))
                .map(chinchillaAuthToken -> {
                    PreferencesUtil.getInstance().putAuthToken(chinchillaAuthToken.authToken);
                    return chinchillaAuthToken.authToken;
                });
    }

}
