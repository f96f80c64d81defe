/*
 * Repository for the support email: each submit goes to the EmailDataSource it was given, with no
 * caching or transformation, so callers receive that source's Observable as is.
 */
package com.samsung.concierge.supports.email.data.source;

import android.content.Context;

import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;

import rx.Observable;

public class EmailRepository implements EmailDataSource {
    private Context mContext;
    private EmailDataSource mEmailRemoteDataSource;

    EmailRepository(Context context,
                    EmailDataSource emailRemoteDataSource) {
        mContext = context;
        mEmailRemoteDataSource = emailRemoteDataSource;
    }

    @Override
    public Observable<Device> submit(EmailParam emailParam) {
        return mEmailRemoteDataSource.submit(emailParam);
    }
}
