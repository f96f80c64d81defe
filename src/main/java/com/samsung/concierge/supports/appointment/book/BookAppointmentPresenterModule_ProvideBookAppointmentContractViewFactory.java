/*
 * Dagger Factory that supplies the contract view from a module instance. get calls the module's
 * provider method on each call and throws NullPointerException with the quoted message if it
 * returns null. The constructor's assert rejects a null module only when JVM assertions are
 * enabled.
 */
package com.samsung.concierge.supports.appointment.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookAppointmentPresenterModule_ProvideBookAppointmentContractViewFactory
    implements Factory<BookAppointmentContract.View> {
  private final BookAppointmentPresenterModule module;

  public BookAppointmentPresenterModule_ProvideBookAppointmentContractViewFactory(
      BookAppointmentPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookAppointmentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBookAppointmentContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookAppointmentContract.View> create(
      BookAppointmentPresenterModule module) {
    return new BookAppointmentPresenterModule_ProvideBookAppointmentContractViewFactory(module);
  }
}
