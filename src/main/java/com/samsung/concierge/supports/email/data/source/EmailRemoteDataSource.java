package com.samsung.concierge.supports.email.data.source;

import android.content.Context;

import com.samsung.concierge.data.net.EmailService;

/**
 * Constructor is package-private, so outside this package instances come only through
 * EmailRemoteDataSource_Factory.
 */
public class EmailRemoteDataSource implements EmailDataSource {
    private final Context mContext;
    private final EmailService mEmailService;

    EmailRemoteDataSource(Context context, EmailService emailService) {
        mContext = context;
        mEmailService = emailService;
    }

}
