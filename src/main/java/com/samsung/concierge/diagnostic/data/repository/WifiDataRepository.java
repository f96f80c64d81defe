/*
 * Hands Wi-Fi data to the domain layer by returning the Android Wi-Fi data source's Observable
 * without change, so emission and completion behaviour come entirely from that source.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDatasource;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;

import rx.Observable;

public class WifiDataRepository implements IWifiRepository {

    private final AndroidWifiDatasource mDataSource;

    public WifiDataRepository(AndroidWifiDatasource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public Observable<WifiData> getWifiData() {
        return this.mDataSource.getAndroidWifiData();
    }
}
