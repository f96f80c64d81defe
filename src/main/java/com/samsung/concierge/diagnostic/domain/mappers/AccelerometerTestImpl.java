/*
 * Estimates gravity from accelerometer samples with a low-pass filter and checks its magnitude
 * against a fixed band. performTest filters every sample in order, takes the vector length and
 * emits one result: code 0 when the length lies strictly between 9.5 and 10.0, otherwise code 1.
 */
package com.samsung.concierge.diagnostic.domain.mappers;

import android.util.Log;

import com.samsung.concierge.diagnostic.domain.entities.AccelerometerData;
import com.samsung.concierge.diagnostic.domain.entities.DiagnosticResult;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import rx.Observable;

/**
 * Implements the Accelerometer Test
 */
public class AccelerometerTestImpl {

    private static final String LOG_TAG = AccelerometerTestImpl.class.getSimpleName();

    public Observable<DiagnosticResult> performTest(SensorDataset<AccelerometerData> data) {

        Log.d(LOG_TAG, "Received " + data.getSampleCount() + " samples, performing tests");

        DiagnosticResult result = new DiagnosticResult(0, 0);

        double[] finalGravityXYZ = new double[] {0.0, 0.0, 0.0};

        // Low-pass filter the data to get the gravity measurement
        double alpha = 0.8;

        for(int X = 0; X < data.getSampleCount(); ++X) {
            AccelerometerData sample = data.getSample(X);

            // Each axis keeps 80% of its running value and adds 20% of the new reading, starting
            // from zero. A steady reading of 9.8 therefore reads 9.8*(1-0.8^n) after n samples: 15
            // samples give about 9.46, which is outside the band, and 16 give about 9.52.
            finalGravityXYZ[0] = alpha * finalGravityXYZ[0] + ((1-alpha) * sample.getX());
            finalGravityXYZ[1] = alpha * finalGravityXYZ[1] + ((1-alpha) * sample.getY());
            finalGravityXYZ[2] = alpha * finalGravityXYZ[2] + ((1-alpha) * sample.getZ());
        }

        // Get the magnitude of gravity
        double gravityMagnitude = Math.sqrt(Math.pow(finalGravityXYZ[0], 2) + Math.pow(finalGravityXYZ[1], 2) + Math.pow(finalGravityXYZ[2], 2));

        Log.d(LOG_TAG, "Gravity Magnitude: " + gravityMagnitude);

        final double gravMagMax = 10.0;
        final double gravMagMin = 9.5;

        // An empty dataset leaves the magnitude at zero, and this branch gives it code 1 directly.
        if(data.getSampleCount() == 0)
            result.setDiagnosticResult(1);

        else if(gravityMagnitude > gravMagMin && gravityMagnitude < gravMagMax) {
            result.setDiagnosticResult(0);
        } else {
            result.setDiagnosticResult(1);
        }

        return Observable.just(result);
    }
}
