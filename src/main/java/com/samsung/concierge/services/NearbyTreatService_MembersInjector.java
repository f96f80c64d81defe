/*
 * Assigns the GL config and nearby treats use case fields of a NearbyTreatService from two Dagger
 * providers. create builds the injector. Each injectMembers call asks both providers for fresh
 * values, setting the GL config field first.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatsNearbyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyTreatService_MembersInjector implements MembersInjector<NearbyTreatService> {
  private final Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider;
  private final Provider<GetTreatsNearbyUseCase> mGetTreatsNearbyProvider;

  public NearbyTreatService_MembersInjector(Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider, Provider<GetTreatsNearbyUseCase> mGetTreatsNearbyProvider) {  
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only at the first injection.
    assert mGetGLConfigUseCaseProvider != null;
    this.mGetGLConfigUseCaseProvider = mGetGLConfigUseCaseProvider;
    assert mGetTreatsNearbyProvider != null;
    this.mGetTreatsNearbyProvider = mGetTreatsNearbyProvider;
  }

  public static MembersInjector<NearbyTreatService> create(Provider<GetGLConfigUseCase> mGetGLConfigUseCaseProvider, Provider<GetTreatsNearbyUseCase> mGetTreatsNearbyProvider) {  
      return new NearbyTreatService_MembersInjector(mGetGLConfigUseCaseProvider, mGetTreatsNearbyProvider);
  }

  @Override
  public void injectMembers(NearbyTreatService instance) {  
    // A null service is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share instances depends on each provider's scope.
    instance.mGetGLConfigUseCase = mGetGLConfigUseCaseProvider.get();
    instance.mGetTreatsNearby = mGetTreatsNearbyProvider.get();
  }
}
