/*
 * Declares one source of WifiData, delivered as an rx Observable.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.WifiData;

import rx.Observable;

public interface IWifiRepository {
    Observable<WifiData> getWifiData();
}
