/*
 * Binds the AppointmentDataSource interface to AppointmentRemoteDataSource, so injection points
 * asking for the interface receive the remote implementation.
 */
package com.samsung.concierge.supports.appointment.data.source;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentRepositoryModule {
    @Provides
    AppointmentDataSource provideAppointmentRemoteDataSource(AppointmentRemoteDataSource appointmentRemoteDataSource) {
        return appointmentRemoteDataSource;
    }
}
