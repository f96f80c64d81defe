/*
 * Builds an SGAppointmentPresenter for Dagger from three providers, for the context, the schedule
 * use case and the view, then runs the members injector on it. Each get asks every provider again
 * and constructs a new presenter; nothing is cached here.
 */
package com.samsung.concierge.appointment;

import android.content.Context;

import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SGAppointmentPresenter_Factory implements Factory<SGAppointmentPresenter> {
  /**
   * Applied after construction; injectMembers returns the same instance it was given.
   */
  private final MembersInjector<SGAppointmentPresenter>
      sGAppointmentPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetApptSchedules> getAppointmentSchedulesProvider;

  private final Provider<SGAppointmentContract.View> appointmentViewProvider;

  public SGAppointmentPresenter_Factory(
      MembersInjector<SGAppointmentPresenter> sGAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetApptSchedules> getAppointmentSchedulesProvider,
      Provider<SGAppointmentContract.View> appointmentViewProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, in get.
    assert sGAppointmentPresenterMembersInjector != null;
    this.sGAppointmentPresenterMembersInjector = sGAppointmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getAppointmentSchedulesProvider != null;
    this.getAppointmentSchedulesProvider = getAppointmentSchedulesProvider;
    assert appointmentViewProvider != null;
    this.appointmentViewProvider = appointmentViewProvider;
  }

  @Override
  public SGAppointmentPresenter get() {
    // The provider order matches the presenter constructor: context, use case, then view.
    return MembersInjectors.injectMembers(
        sGAppointmentPresenterMembersInjector,
        new SGAppointmentPresenter(
            contextProvider.get(),
            getAppointmentSchedulesProvider.get(),
            appointmentViewProvider.get()));
  }

  /**
   * Static shortcut that passes its arguments straight to the constructor.
   */
  public static Factory<SGAppointmentPresenter> create(
      MembersInjector<SGAppointmentPresenter> sGAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetApptSchedules> getAppointmentSchedulesProvider,
      Provider<SGAppointmentContract.View> appointmentViewProvider) {
    return new SGAppointmentPresenter_Factory(
        sGAppointmentPresenterMembersInjector,
        contextProvider,
        getAppointmentSchedulesProvider,
        appointmentViewProvider);
  }
}
