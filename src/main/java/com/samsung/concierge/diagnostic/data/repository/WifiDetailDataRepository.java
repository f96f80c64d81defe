/*
 * Backs the Wi-Fi detail path by returning the detail data source's Observable<WifiData> as is. It
 * carries the same entity as WifiDataRepository but draws it from a different data source.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidWifiDetailDatasource;
import com.samsung.concierge.diagnostic.domain.entities.WifiData;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;

import rx.Observable;

public class WifiDetailDataRepository implements IWifiDetailRepository {

    private final AndroidWifiDetailDatasource mDataSource;

    public WifiDetailDataRepository(AndroidWifiDetailDatasource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public Observable<WifiData> getWifiData() {
        return this.mDataSource.getAndroidWifiData();
    }
}
