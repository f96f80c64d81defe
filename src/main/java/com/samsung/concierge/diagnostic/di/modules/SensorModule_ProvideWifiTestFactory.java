/*
 * Builds the Wi-Fi diagnostic use case for dependency injection. It pairs a SensorModule with
 * providers for a Wi-Fi repository, a WifiTestImpl and the two threads the use case schedules on.
 * The static create method and the constructor only store these references, so nothing is resolved
 * until get is called. Each get call asks every provider for a value and hands all four to
 * SensorModule.provideWifiTest. Whether repeated calls share objects therefore depends on those
 * providers and on the module.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideWifiTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  private final Provider<IWifiRepository> wifiRepositoryProvider;

  private final Provider<WifiTestImpl> wifiTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideWifiTestFactory(
      SensorModule module,
      Provider<IWifiRepository> wifiRepositoryProvider,
      Provider<WifiTestImpl> wifiTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored here and fails later inside get.
    assert module != null;
    this.module = module;
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert wifiTestProvider != null;
    this.wifiTestProvider = wifiTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {  
    // A null result from provideWifiTest raises a NullPointerException carrying this message
    // instead of being handed back to the caller.
    return Preconditions.checkNotNull(
        module.provideWifiTest(
            wifiRepositoryProvider.get(), wifiTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IWifiRepository> wifiRepositoryProvider,
      Provider<WifiTestImpl> wifiTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new SensorModule_ProvideWifiTestFactory(module, wifiRepositoryProvider, wifiTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
