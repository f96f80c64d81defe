/*
 * Declares one source of battery readings, exposed as an rx Observable of BatteryData.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.BatteryData;

import rx.Observable;

public interface IBatteryRepository {
    Observable<BatteryData> getBatteryData();
}
