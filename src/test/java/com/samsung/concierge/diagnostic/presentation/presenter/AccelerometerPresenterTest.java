/*
 * Runs the accelerometer test on a phone with no accelerometer through the real chain: sensor data
 * source, repository, AccelerometerTestImpl and the two executor threads feed
 * PerformAccelerometerTest, which AccelerometerPresenter drives. A stub view counts OK and fail
 * calls, and the test expects exactly one fail, so the sensor sequence can continue.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.samsung.concierge.diagnostic.AccelerometerContract;
import com.samsung.concierge.diagnostic.data.mappers.SensorDataMapperFactory;
import com.samsung.concierge.diagnostic.data.repository.SensorDataRepository;
import com.samsung.concierge.diagnostic.data.repository.datasource.AndroidSensorDatasource;
import com.samsung.concierge.diagnostic.domain.interactors.PerformAccelerometerTest;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerPresenterTest {

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void phoneWithoutAccelerometerShowsFailSoTheSensorTestsMoveOn() {
        // Set inside the test and undone by the @After reset, so the io work runs on the calling
        // thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Context context = RuntimeEnvironment.getApplication();
        PerformAccelerometerTest test = new PerformAccelerometerTest(
                new SensorDataRepository(new AndroidSensorDatasource(context), new SensorDataMapperFactory()),
                new AccelerometerTestImpl(), new SubscriptionThread(), new PostExecutionThread());
        // Call counters written from the stub view: index 0 counts OK, index 1 counts fail.
        int[] shown = new int[2];

        new AccelerometerPresenter(test).startTests(new AccelerometerContract.View() {
            @Override
            public void showOkStatus() {
                shown[0]++;
            }

            @Override
            public void showFailStatus() {
                shown[1]++;
            }

            @Override
            public void setPresenter(AccelerometerContract.Presenter presenter) {
            }
        });
        // Results come through the main looper, so it is run before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shown[0]);
        // Exactly one fail and no OK: the missing sensor ends in a single fail, not silence.
        assertEquals(1, shown[1]);
    }
}
