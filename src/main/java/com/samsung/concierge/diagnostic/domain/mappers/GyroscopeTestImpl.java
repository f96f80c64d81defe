/*
 * Checks a gyroscope reading by summing the angular speed on each axis over all samples.
 * performTest emits one result, which is code 0 if any axis sum reaches its limit and code 1
 * otherwise.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import android.util.Log;

import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.GyroscopeData;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import rx.Observable;

/**
 * Implements the Gyroscope Test
 */
public class GyroscopeTestImpl {

    public static final String LOG_TAG = GyroscopeTestImpl.class.getSimpleName();

    public Observable<DiagnosticResult> performTest(SensorDataset<GyroscopeData> data) {

        Log.d(LOG_TAG, "Received " + data.getSampleCount() + " samples, performing tests");

        DiagnosticResult result = new DiagnosticResult(0, 1);

        double[] dx_dt = new double[] {0.0, 0.0, 0.0};

        for(int X = 0; X < data.getSampleCount(); ++X) {
            GyroscopeData sample = data.getSample(X);

            dx_dt[0] += sample.getAngSpeedX();
            dx_dt[1] += sample.getAngSpeedY();
            dx_dt[2] += sample.getAngSpeedZ();
        }

        // An empty dataset gets code 1 before any limit is checked. Otherwise each sum is compared
        // with count*0.01, which means a mean below 0.01. With 50 samples the limit is 0.5, so
        // sums of 0.2, 0.1 and 0.3 give code 1, while an X sum of 0.5 gives code 0.
        if(data.getSampleCount() == 0)
            result.setDiagnosticResult(1);

        else if(dx_dt[0] < (data.getSampleCount() * (0.01)) && dx_dt[1] < (data.getSampleCount() * (0.01)) && dx_dt[2] < (data.getSampleCount() * (0.01)))
            result.setDiagnosticResult(1);

        else {
            result.setDiagnosticResult(0);
        }

        return Observable.just(result);
    }
}
