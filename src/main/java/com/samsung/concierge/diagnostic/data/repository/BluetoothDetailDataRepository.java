/*
 * Serves the detail Bluetooth path by passing through the Observable<BluetoothData> from the
 * detail data source. It emits the same entity type as BluetoothDataRepository but reads it from a
 * separate data source.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidBluetoothDetailDatasource;
import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;

import rx.Observable;

public class BluetoothDetailDataRepository implements IBluetoothDetailRepository {

    private final AndroidBluetoothDetailDatasource mDataSource;

    public BluetoothDetailDataRepository(AndroidBluetoothDetailDatasource dataSource) {
        this.mDataSource = dataSource;
    }

    @Override
    public Observable<BluetoothData> getBluetoothData() {
        return this.mDataSource.getAndroidBluetoothData();
    }
}
