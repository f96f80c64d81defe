/*
 * Has the same single method shape as IWifiRepository: WifiData emitted through an rx Observable.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import rx.Observable;

public interface IWifiDetailRepository {
    Observable<WifiData> getWifiData();
}
