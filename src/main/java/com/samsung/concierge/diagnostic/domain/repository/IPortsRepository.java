/*
 * Declares two independent rx Observable sources, one for headphone data and one for USB data.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.HeadphoneData;
import com.samsung.concierge.diagnostic.domain.entities.UsbData;

import rx.Observable;

public interface IPortsRepository {

    public Observable<HeadphoneData> getHeadphoneData();
    public Observable<UsbData> getUsbData();

}
