/*
 * Supplies the detailed Wi-Fi test use case. get() takes a Wi-Fi detail repository, a WifiTestImpl
 * and the subscription and post-execution thread objects from their providers, in that order, and
 * passes them to SensorModule.provideWifiDetailedTest. The module and the four providers are set
 * once in the constructor and only read afterwards. create() only forwards its arguments to the
 * constructor.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.WifiTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideWifiDetailedTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  private final Provider<IWifiDetailRepository> wifiRepositoryProvider;

  private final Provider<WifiTestImpl> wifiTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideWifiDetailedTestFactory(
      SensorModule module,
      Provider<IWifiDetailRepository> wifiRepositoryProvider,
      Provider<WifiTestImpl> wifiTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert fires only with assertions enabled; without them a null argument is kept and
    // fails later, when get() dereferences it.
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
    // Nothing is kept between calls: each get() queries all four providers and calls the module
    // anew. The argument order must match provideWifiDetailedTest, and a null return raises
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideWifiDetailedTest(
            wifiRepositoryProvider.get(), wifiTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IWifiDetailRepository> wifiRepositoryProvider,
      Provider<WifiTestImpl> wifiTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideWifiDetailedTestFactory(module, wifiRepositoryProvider, wifiTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
