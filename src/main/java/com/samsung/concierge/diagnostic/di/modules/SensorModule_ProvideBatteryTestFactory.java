/*
 * Builds the battery diagnostic use case for Dagger: get() reads the battery repository, the
 * BatteryTestImpl, the subscription thread and the post-execution thread from their providers,
 * left to right, and passes them to SensorModule.provideBatteryTest. The result is returned as an
 * IDiagnosticUseCase; a null result throws NullPointerException. The factory keeps nothing, so
 * whether two get() calls share objects is decided by the providers and the module.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.BatteryTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideBatteryTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  /**
   * Read again on every get(), so the binding behind this provider, scoped or not, decides whether
   * use cases share one repository.
   */
  private final Provider<IBatteryRepository> batteryRepositoryProvider;

  private final Provider<BatteryTestImpl> batteryTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideBatteryTestFactory(
      SensorModule module,
      Provider<IBatteryRepository> batteryRepositoryProvider,
      Provider<BatteryTestImpl> batteryTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only with assertions enabled; in a normal run a null provider is stored
    // and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert batteryRepositoryProvider != null;
    this.batteryRepositoryProvider = batteryRepositoryProvider;
    assert batteryTestProvider != null;
    this.batteryTestProvider = batteryTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {
    return Preconditions.checkNotNull(
        module.provideBatteryTest(
            batteryRepositoryProvider.get(), batteryTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; arguments must come in the same order as its parameters.
   */
  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IBatteryRepository> batteryRepositoryProvider,
      Provider<BatteryTestImpl> batteryTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideBatteryTestFactory(module, batteryRepositoryProvider, batteryTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
