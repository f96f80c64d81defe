/*
 * Turns a stream of raw sensor samples into one SensorDataset. It picks a mapper for the sensor
 * type, requests samples from the data source, keeps the first count of them, gathers them into a
 * list and lets the mapper convert that list.
 */
package com.samsung.concierge.diagnostic.data.repository;

import com.samsung.concierge.diagnostic.data.mappers.ISensorDataMapper;
import com.samsung.concierge.diagnostic.data.mappers.SensorDataMapperFactory;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidSensorDatasource;
import com.samsung.concierge.diagnostic.data.repository.datasource.ISensorDataSource;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;

import rx.Observable;

public class SensorDataRepository implements ISensorRepository {

    private final ISensorDataSource mDataSource;
    private final SensorDataMapperFactory mSensorDataMapperFactory;

    public SensorDataRepository(
            AndroidSensorDatasource dataSource,
            SensorDataMapperFactory sensorDataMapperFactory) {
        mDataSource = dataSource;
        mSensorDataMapperFactory = sensorDataMapperFactory;
    }

    @Override
    public Observable<SensorDataset> getSensorSamples(int sensorType, int count) {
        // The mapper is chosen at call time, before anyone subscribes, so the sensor type must be
        // one the mapper factory can handle when this method is called.
        ISensorDataMapper mDataMapper = mSensorDataMapperFactory.createDataMapper(sensorType);
        // take(count) ends the stream after count samples, which lets toList emit its single list;
        // a sample stream that never completes would otherwise yield no result. With count 0, an
        // empty list still reaches the mapper.
        return mDataSource.getSensorSamples(sensorType, count).take(count)
                .toList()
                .map(mDataMapper::transform);
    }
}
