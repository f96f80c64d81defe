/*
 * Declares one source of BluetoothData, delivered as an rx Observable.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;

import rx.Observable;

public interface IBluetoothRepository {
    Observable<BluetoothData> getBluetoothData();
}
