/*
 * Exposes battery readings to the domain layer by returning the Observable from the Android
 * battery data source unchanged, so when it emits, how often and when it completes all depend on
 * that source.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBatteryDatasource;
import com.samsung.concierge.diagnostic.domain.entities.BatteryData;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;

import rx.Observable;

public class BatteryDataRepository implements IBatteryRepository {

    private final AndroidBatteryDatasource mDataSource;

    public BatteryDataRepository(AndroidBatteryDatasource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public Observable<BatteryData> getBatteryData() {
        return this.mDataSource.getAndroidBatteryData();
    }
}
