/*
 * Sends an email form through EmailService's email API. Each string field of EmailParam is turned
 * into a request body with ImageUtil.createRequestBodyFromString and passed to submit in a fixed
 * order. The image is forwarded unchanged, and the API's Observable of Device is returned
 * directly.
 */
package com.samsung.concierge.domain.repository;

import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;
import com.samsung.concierge.util.ImageUtil;

import rx.Observable;

/**
 * Unlike the other repositories here, it implements no interface and has a public constructor.
 */
public class EmailRepository {

    private final EmailService mEmailService;

    public EmailRepository(EmailService emailService) {
        mEmailService = emailService;
    }

    /**
     * The arguments are positional and all but the last are the same request-body type. Swapping
     * two of the eighteen, such as customerName and customerTel, still compiles but sends each
     * value under the wrong part, so this order must match submit's parameter list. The image is
     * the only argument not converted.
     */
    public Observable<Device> submit(EmailParam emailParam) {
        return mEmailService
                .getEmailApi()
                .submit(ImageUtil.createRequestBodyFromString(emailParam.service),
                        ImageUtil.createRequestBodyFromString(emailParam.command),
                        ImageUtil.createRequestBodyFromString(emailParam.form),
                        ImageUtil.createRequestBodyFromString(emailParam.questionType),
                        ImageUtil.createRequestBodyFromString(emailParam.channelId),
                        ImageUtil.createRequestBodyFromString(emailParam.publicFlag),
                        ImageUtil.createRequestBodyFromString(emailParam.webviewFlag),
                        ImageUtil.createRequestBodyFromString(emailParam.siteId),
                        ImageUtil.createRequestBodyFromString(emailParam.customerEmail),
                        ImageUtil.createRequestBodyFromString(emailParam.option01),
                        ImageUtil.createRequestBodyFromString(emailParam.option02),
                        ImageUtil.createRequestBodyFromString(emailParam.customerName),
                        ImageUtil.createRequestBodyFromString(emailParam.customerTel),
                        ImageUtil.createRequestBodyFromString(emailParam.customerNo),
                        ImageUtil.createRequestBodyFromString(emailParam.modelId),
                        ImageUtil.createRequestBodyFromString(emailParam.option17),
                        ImageUtil.createRequestBodyFromString(emailParam.questionTitle),
                        ImageUtil.createRequestBodyFromString(emailParam.questionContents),
                        emailParam.image);
    }
}
