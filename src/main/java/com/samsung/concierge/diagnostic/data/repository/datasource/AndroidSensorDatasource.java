/*
 * Streams samples from one Android sensor as an RxJava Observable, converting the domain sensor
 * type to an Android constant and emitting up to count AndroidSensorSample values. On subscription
 * it looks up the default sensor and fails with SensorNotFoundException when there is none.
 * Otherwise it schedules a timeout Timer and registers a SensorEventListener at
 * SENSOR_DELAY_NORMAL. The listener unregisters itself and completes after count samples. If no
 * event arrives within 500 ms, the timer task unregisters the listener and completes instead.
 */
package com.samsung.concierge.diagnostic.data.repository.datasource;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;
import com.samsung.concierge.diagnostic.data.exception.SensorNotFoundException;
import com.samsung.concierge.diagnostic.data.util.SensorDataUtil;
import com.samsung.concierge.diagnostic.domain.util.SensorUtil;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;

public class AndroidSensorDatasource implements ISensorDataSource {
    public static final String LOG_TAG = AndroidSensorDatasource.class.getSimpleName();
    private final Context mContext;
    private final SensorManager mSensorManager;
    private Timer mTimer;

    public AndroidSensorDatasource(Context context) {
        // Keeping the application context means the datasource holds no shorter-lived Context such
        // as an Activity.
        mContext = context.getApplicationContext();
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public Observable<AndroidSensorSample> getSensorSamples(final int sensorType, final int count) {
        return Observable.create(new Observable.OnSubscribe<AndroidSensorSample>() {
            @Override
            public void call(final Subscriber<? super AndroidSensorSample> subscriber) {
                final Sensor sensor = mSensorManager.getDefaultSensor(
                        SensorDataUtil.getAndroidSensorType(sensorType));

                // No listener or timer is created on this path; the subscriber receives only
                // onError.
                if (sensor == null) {
                    Log.d(LOG_TAG, SensorUtil.getSensorTypeString(sensorType) + " not found");
                    subscriber.onError(new SensorNotFoundException(
                            SensorUtil.getSensorTypeString(sensorType) + " not found"));
                    return;
                }

                // The first change cancels the timeout; after that the stream completes once count
                // samples are emitted. Values are cloned because the framework may reuse the event's array.
                final Timer timer = new Timer();
                final SensorEventListener listener = new SensorEventListener() {
                    // Counts samples emitted by this listener. The count is per subscription
                    // because each call builds a new listener.
                    private int mEmitted;

                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        // Cancelling on every event has no further effect after the first, because
                        // cancel on an already cancelled Timer does nothing.
                        timer.cancel();
                        timer.purge();
                        Log.d(LOG_TAG, "Sensor changed");
                        // Once the subscriber has unsubscribed, the listener is removed so no
                        // later events reach it.
                        if (subscriber.isUnsubscribed()) {
                            Log.d(LOG_TAG,
                                    "Stopping " + SensorUtil.getSensorTypeString(sensorType)
                                            + " sampling");
                            mSensorManager.unregisterListener(this);
                        }
                        AndroidSensorSample sample = new AndroidSensorSample(event.accuracy,
                                event.timestamp, event.values.clone());
                        subscriber.onNext(sample);
                        // The pre-increment compares the new total: with count 3, the third sample
                        // unregisters the listener and completes. A count of 0 or less never
                        // matches, so completion does not happen here.
                        if (++mEmitted == count) {
                            mSensorManager.unregisterListener(this);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };

                // Completes the stream if no sensor change arrives in time
                mTimer = timer;
                try {
                    Log.d(LOG_TAG, "Starting timer");
                    // The first run is at 500 ms, and the task cancels its own timer, so the 200
                    // ms period never repeats. If an event arrives earlier, onSensorChanged
                    // cancels the timer and this task never runs.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            timer.purge();
                            mSensorManager.unregisterListener(listener);
                            Log.d(LOG_TAG, "Sensor not changed");
                            subscriber.onCompleted();
                        }
                    }, 500, 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(LOG_TAG,
                        "Starting " + SensorUtil.getSensorTypeString(sensorType) + " sampling");
                // Registered after the timer is scheduled, so the 500 ms window is already
                // counting down when the first event can arrive.
                mSensorManager.registerListener(listener, sensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        });
    }
}
