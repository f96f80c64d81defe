/*
 * Creates AppointmentPresenter instances on demand. The constructor stores one members injector
 * and seven providers. get() takes a value from each provider, passes them to the presenter
 * constructor in a fixed order, then runs the members injector on the new object and returns it.
 * Nothing is kept between calls, so each get() yields a new presenter and calls every provider
 * again.
 */
package com.samsung.concierge.supports.appointment.main;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;
import com.samsung.concierge.supports.usecase.GetBookingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  /**
   * Runs on each presenter only after its constructor returns, so member injection never sees a
   * half-built object.
   */
  private final MembersInjector<AppointmentPresenter> appointmentPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AppointmentContract.View> viewProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<GetBookingUseCase> getBookingUseCaseProvider;
  private final Provider<GetServiceCentres> getServiceCentresUseCaseProvider;
  private final Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider;

  public AppointmentPresenter_Factory(
      MembersInjector<AppointmentPresenter> appointmentPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<AppointmentContract.View> viewProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<GetBookingUseCase> getBookingUseCaseProvider, 
      Provider<GetServiceCentres> getServiceCentresUseCaseProvider, 
      Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider) {  
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails only when get() dereferences it.
    assert appointmentPresenterMembersInjector != null;
    this.appointmentPresenterMembersInjector = appointmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert getBookingUseCaseProvider != null;
    this.getBookingUseCaseProvider = getBookingUseCaseProvider;
    assert getServiceCentresUseCaseProvider != null;
    this.getServiceCentresUseCaseProvider = getServiceCentresUseCaseProvider;
    assert getAusServiceCenterUseCaseProvider != null;
    this.getAusServiceCenterUseCaseProvider = getAusServiceCenterUseCaseProvider;
  }

  @Override 
  public AppointmentPresenter get() {  
    // Arguments follow the presenter constructor's parameter order, and each provider is called
    // once per get(), left to right, before the presenter exists. If any provider throws, no
    // presenter is created and the members injector does not run.
    return MembersInjectors.injectMembers(
        appointmentPresenterMembersInjector, new AppointmentPresenter(
            contextProvider.get(), 
            viewProvider.get(), 
            conciergeCacheProvider.get(), 
            navigationProvider.get(), 
            getBookingUseCaseProvider.get(), 
            getServiceCentresUseCaseProvider.get(), 
            getAusServiceCenterUseCaseProvider.get()));
  }

  /**
   * The component calls this while wiring its providers. It only forwards to the constructor, so
   * the same non-null expectations apply.
   */
  public static Factory<AppointmentPresenter> create(
      MembersInjector<AppointmentPresenter> appointmentPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<AppointmentContract.View> viewProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<GetBookingUseCase> getBookingUseCaseProvider, 
      Provider<GetServiceCentres> getServiceCentresUseCaseProvider, 
      Provider<GetAusServiceCenterUseCase> getAusServiceCenterUseCaseProvider) {  
    return new AppointmentPresenter_Factory(
        appointmentPresenterMembersInjector, 
        contextProvider, 
        viewProvider, 
        conciergeCacheProvider, 
        navigationProvider, 
        getBookingUseCaseProvider, 
        getServiceCentresUseCaseProvider, 
        getAusServiceCenterUseCaseProvider);
  }
}
