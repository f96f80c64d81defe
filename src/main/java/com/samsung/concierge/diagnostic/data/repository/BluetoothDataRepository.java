/*
 * Supplies Bluetooth state to the domain layer by returning the Android Bluetooth data source's
 * Observable as is; the repository adds no caching, mapping or threading of its own.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDatasource;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;

import rx.Observable;

public class BluetoothDataRepository implements IBluetoothRepository {

    private final AndroidBluetoothDatasource mDataSource;

    public BluetoothDataRepository(AndroidBluetoothDatasource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public Observable<BluetoothData> getBluetoothData() {
        return this.mDataSource.getAndroidBluetoothData();
    }
}
