/*
 * Dagger module that hands the booking form's view, captured when the module is built, to anything
 * that needs a BookAppointmentContract.View.
 */
package com.samsung.concierge.supports.appointment.book;

import dagger.Module;
import dagger.Provides;

@Module
public class BookAppointmentPresenterModule {
  private final BookAppointmentContract.View mView;

  public BookAppointmentPresenterModule(BookAppointmentContract.View view) {
    mView = view;
  }

  @Provides
  BookAppointmentContract.View provideBookAppointmentContractView() {
    return mView;
  }

}
