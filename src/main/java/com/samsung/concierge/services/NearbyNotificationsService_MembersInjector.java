/*
 * Assigns the GL config use case field of a NearbyNotificationsService from a Dagger provider:
 * create builds the injector, and each injectMembers call asks the provider for a value.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyNotificationsService_MembersInjector implements MembersInjector<NearbyNotificationsService> {
  private final Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider;

  public NearbyNotificationsService_MembersInjector(Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mGetGLConfigUseCaseProvider != null;
    this.mGetGLConfigUseCaseProvider = mGetGLConfigUseCaseProvider;
  }

  public static MembersInjector<NearbyNotificationsService> create(Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider) {  
      return new NearbyNotificationsService_MembersInjector(mGetGLConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(NearbyNotificationsService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether separate injections share one instance depends on the provider's scope, not on this
    // class.
    instance.mGetGLConfigUseCase = mGetGLConfigUseCaseProvider.get();
  }
}
