/*
 * Turns an EmailParam into the parts of a multipart request and hands them to the email API in one
 * call. The API's Observable is returned unchanged, so the subscriber sees the server's reply or
 * error directly.
 */
package com.samsung.concierge.supports.email.data.source;

import android.content.Context;

import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;
import com.samsung.concierge.util.ImageUtil;

import okhttp3.RequestBody;
import rx.Observable;

public class EmailRemoteDataSource implements EmailDataSource {
    private final Context mContext;
    private final EmailService mEmailService;

    /**
     * Package-private, so instances come from the Dagger factory in this package.
     */
    EmailRemoteDataSource(Context context, EmailService emailService) {
        mContext = context;
        mEmailService = emailService;
    }

    /**
     * Each text field goes as a plain-text part, the image as it was built.
     */
    @Override
    public Observable<Device> submit(EmailParam p) {
        // Arguments are positional: eighteen string fields, each wrapped by text(), then the
        // image. Their order must match the API method's parameter order, and swapping two text
        // fields would still compile.
        return mEmailService.getEmailApi().submit(text(p.service), text(p.command), text(p.form),
                text(p.questionType), text(p.channelId), text(p.publicFlag), text(p.webviewFlag),
                text(p.siteId), text(p.customerEmail), text(p.option01), text(p.option02),
                text(p.customerName), text(p.customerTel), text(p.customerNo), text(p.modelId),
                text(p.option17), text(p.questionTitle), text(p.questionContents), p.image);
    }

    /**
     * Every text field goes through this one helper, so all parts are built the same way.
     */
    private static RequestBody text(String value) {
        return ImageUtil.createRequestBodyFromString(value);
    }
}
