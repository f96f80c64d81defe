/*
 * Dagger MembersInjector that fills the four @Inject fields of BootstrapService from the providers
 * it holds. create and the constructor take the providers in the same order as the fields. The
 * assert lines reject null providers only when assertions are enabled. injectMembers calls get on
 * each provider at injection time, so whether a service gets a shared object or a new one depends
 * on that provider's binding.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.AppFlow;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetAllDevicesUseCase;
import com.samsung.concierge.devices.domain.usecase.GetDeviceTypesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootstrapService_MembersInjector implements MembersInjector<BootstrapService> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;
  private final Provider<GetDeviceTypesUseCase> mGetDeviceTypesUseCaseProvider;
  private final Provider<GetAllDevicesUseCase> mGetAllDevicesUseCaseProvider;
  private final Provider<AppFlow> mAppFlowProvider;

  public BootstrapService_MembersInjector(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<GetDeviceTypesUseCase> mGetDeviceTypesUseCaseProvider,
      Provider<GetAllDevicesUseCase> mGetAllDevicesUseCaseProvider,
      Provider<AppFlow> mAppFlowProvider) {
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
    assert mGetDeviceTypesUseCaseProvider != null;
    this.mGetDeviceTypesUseCaseProvider = mGetDeviceTypesUseCaseProvider;
    assert mGetAllDevicesUseCaseProvider != null;
    this.mGetAllDevicesUseCaseProvider = mGetAllDevicesUseCaseProvider;
    assert mAppFlowProvider != null;
    this.mAppFlowProvider = mAppFlowProvider;
  }

  public static MembersInjector<BootstrapService> create(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<GetDeviceTypesUseCase> mGetDeviceTypesUseCaseProvider,
      Provider<GetAllDevicesUseCase> mGetAllDevicesUseCaseProvider,
      Provider<AppFlow> mAppFlowProvider) {
    return new BootstrapService_MembersInjector(
        mConciergeCacheProvider,
        mGetDeviceTypesUseCaseProvider,
        mGetAllDevicesUseCaseProvider,
        mAppFlowProvider);
  }

  @Override
  public void injectMembers(BootstrapService instance) {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private and in this package.
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mGetDeviceTypesUseCase = mGetDeviceTypesUseCaseProvider.get();
    instance.mGetAllDevicesUseCase = mGetAllDevicesUseCaseProvider.get();
    instance.mAppFlow = mAppFlowProvider.get();
  }
}
