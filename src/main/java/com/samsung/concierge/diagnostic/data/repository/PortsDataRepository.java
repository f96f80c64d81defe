/*
 * Groups the two port checks behind one repository. Headphone data and USB data each come straight
 * from the matching method of the same Android ports data source, with no mapping in between.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidPortsDatasource;
import com.samsung.concierge.diagnostic.domain.entities.HeadphoneData;
import com.samsung.concierge.diagnostic.domain.entities.UsbData;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;

import rx.Observable;

public class PortsDataRepository implements IPortsRepository {

    /**
     * Both getters use this one field, so both port streams come from a single data source
     * instance.
     */
    private final AndroidPortsDatasource mDatasource;

    public PortsDataRepository(AndroidPortsDatasource datasource) {
        this.mDatasource = datasource;
    }

    @Override
    public Observable<HeadphoneData> getHeadphoneData() {
        return mDatasource.getAndroidHeadphoneData();
    }

    @Override
    public Observable<UsbData> getUsbData() {
        return mDatasource.getAndroidUsbData();
    }
}
