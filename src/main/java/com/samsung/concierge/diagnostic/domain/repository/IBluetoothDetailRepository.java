/*
 * Has the same single method shape as IBluetoothRepository: BluetoothData emitted through an rx
 * Observable.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.BluetoothData;

import rx.Observable;

public interface IBluetoothDetailRepository {
    Observable<BluetoothData> getBluetoothData();
}
