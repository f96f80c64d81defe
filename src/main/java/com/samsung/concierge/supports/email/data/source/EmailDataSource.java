package com.samsung.concierge.supports.email.data.source;

import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;

import rx.Observable;

/**
 * Implemented by both EmailRemoteDataSource and EmailRepository, so the repository can hold the
 * remote source through this type.
 */
public interface EmailDataSource {

    /**
     * Sends the support email; emits the server's answer.
     */
    Observable<Device> submit(EmailParam emailParam);
}
