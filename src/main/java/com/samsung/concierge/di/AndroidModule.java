/*
 * Supplies the application context and binds the authenticator interface to S3OAuthenticator.
 * provideAuthenticator returns its argument unchanged, so the actual instance comes from whatever
 * supplies S3OAuthenticator.
 */
package com.samsung.concierge.di;

import android.app.Application;
import android.content.Context;

import com.samsung.concierge.s3o.IS3OAuthenticator;
import com.samsung.concierge.s3o.S3OAuthenticator;

public class AndroidModule {

    private final Application application;
    public AndroidModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return this.application.getApplicationContext();
    }

    public IS3OAuthenticator provideAuthenticator(S3OAuthenticator authenticator){
        return authenticator;
    }
}
