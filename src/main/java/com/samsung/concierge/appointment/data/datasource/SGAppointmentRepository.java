/*
 * Wraps another SGAppointmentDataSource and adds in-memory caching for the two lookup lists:
 * branches, and services per branch. Schedule reads and booking writes are forwarded straight
 * through with no caching. On a miss, a method returns the wrapped Observable with a doOnNext that
 * stores the result, so the cache fills only once a caller subscribes and an item is emitted. On a
 * hit, it returns Observable.just of the cached value.
 */
package com.samsung.concierge.appointment.data.datasource;

import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.util.SoftReferenceCache;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class SGAppointmentRepository implements SGAppointmentDataSource {

    private final SGAppointmentDataSource mApptRemoteDataSource;

    /**
     * Keyed by the branch id as a decimal string. It is created lazily when the first service list
     * is emitted, so it stays null until then.
     */
    private SoftReferenceCache<String, List<ApptService>> mCachedApptServices;
    private volatile List<ApptBranch> mCachedApptBranches;

    SGAppointmentRepository(SGAppointmentDataSource apptRemoteDataSource) {
        this.mApptRemoteDataSource = apptRemoteDataSource;
    }

    @Override
    public Observable<List<ApptBranch>> getApptBranches() {
        // An empty cached list counts as a miss, so a branch query that returned nothing is sent
        // to the wrapped source again on the next call.
        if (mCachedApptBranches == null || (mCachedApptBranches != null && mCachedApptBranches .isEmpty())) {
            return mApptRemoteDataSource
                    .getApptBranches()
                    .doOnNext(apptBranches -> {
                        // The cache fills only when the remote Observable emits. A returned
                        // Observable that is never subscribed leaves it unchanged.
                        // Each emission replaces the cached list with a fresh copy of the
                        // emitted branches.
                        mCachedApptBranches = new ArrayList<>(apptBranches);
                    });
        }

        // Reached only with a non-empty cached list; the caller receives the cached list object
        // itself.
        return Observable.just(mCachedApptBranches);
    }

    @Override
    public Observable<List<ApptService>> getApptServices(int branchId) {
        // A miss occurs when the cache was never created or holds nothing for this branch; for
        // branchId 7 the key is "7". An empty service list is non-null, so unlike the branch cache
        // it counts as a hit.
        if (mCachedApptServices == null || mCachedApptServices.get(String.valueOf(branchId)) == null) {
            return mApptRemoteDataSource
                    .getApptServices(branchId)
                    .doOnNext(iSysSRs -> {
                        if (mCachedApptServices == null) {
                            mCachedApptServices = new SoftReferenceCache<>();
                        }
                        // Each emission overwrites the entry for this branch, so the last emission
                        // wins; unlike the branch cache, the emitted list is stored as is, not
                        // copied.
                        mCachedApptServices.put(String.valueOf(branchId), iSysSRs);
                    });
        }
        return Observable.just(mCachedApptServices.get(String.valueOf(branchId)));
    }

    @Override
    public Observable<List<AvailableSchedule>> getAvailableSchedules(int branchId, int serviceId) {
        // Not cached: this call, the booking lookup and both booking writes return the wrapped
        // source's Observable unchanged.
        return mApptRemoteDataSource.getAvailableSchedules(branchId, serviceId);
    }

    @Override
    public Observable<List<AppointmentSchedule>> getApptBookingSchedules(String nric) {
        return mApptRemoteDataSource.getApptBookingSchedules(nric);
    }

    @Override
    public Observable<Response<Integer>> createApptBookingSchedule(long scheduleId,
                                                            long slotId,
                                                            int serviceId,
                                                            int branchId,
                                                            String nric,
                                                            String name,
                                                            String phoneNumber,
                                                            String colorCode,
                                                            String imei,
                                                            String modelCode,
                                                            String serialNumber,
                                                            String partNumber) {
        // All twelve arguments pass through in the same order, and the wrapped source's Response
        // reaches the caller unchanged.
        return mApptRemoteDataSource.createApptBookingSchedule(scheduleId, slotId, serviceId, branchId, nric, name, phoneNumber, colorCode, imei, modelCode, serialNumber, partNumber);
    }

    @Override
    public Observable<Response<Integer>> cancelApptBookingSchedule(long scheduleId, long boookingId, int serviceId, int branchId, String nric) {
        return mApptRemoteDataSource.cancelApptBookingSchedule(scheduleId, boookingId, serviceId, branchId, nric);
    }
}
