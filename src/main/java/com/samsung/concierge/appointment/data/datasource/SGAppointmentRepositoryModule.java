/*
 * Exposes the concrete SGAppointmentRemoteDataSource as the SGAppointmentDataSource interface,
 * returning the same instance unchanged.
 */
package com.samsung.concierge.appointment.data.datasource;

import com.samsung.concierge.appointment.data.datasource.remote.SGAppointmentRemoteDataSource;

public class SGAppointmentRepositoryModule {
    SGAppointmentDataSource provideAppointmentRemoteDataSource(SGAppointmentRemoteDataSource appointmentRemoteDataSource){
        return appointmentRemoteDataSource;
    }
}
