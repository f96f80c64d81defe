package com.samsung.concierge.s3o;

import com.samsung.concierge.models.SamsungAccount;

import rx.Observable;

/**
 * Contract for getting an auth token from the Chinchilla service; each method stores the token in
 * preferences before emitting it.
 */
public interface IS3OAuthenticator {

    /**
     * Registers an anonymous account, logs in with it and stores the auth token in the preferences
     * @return emits the auth token
     */
    Observable<String> addAnonymousAccount();

    /**
     * 1) Merge this samsung account to any existing user account
     * 2) Store the returned authToken
     * @param samsungAccount the Samsung account to merge
     * @return emits the auth token
     */
    Observable<String> mergeAndLoginSamsungAccount(SamsungAccount samsungAccount);
}
