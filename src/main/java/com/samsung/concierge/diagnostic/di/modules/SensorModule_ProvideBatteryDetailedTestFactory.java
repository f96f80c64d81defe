/*
 * Supplies the detailed battery diagnostic use case: get() draws a repository, a BatteryTestImpl
 * mapper and both thread objects from their providers and hands them to
 * SensorModule.provideBatteryDetailedTest, which builds a new PerformDetailedBatteryTest. That
 * method always constructs a new object, so each get() returns a distinct use case, while the
 * repository and threads are shared only as far as their providers share them. A
 * Factory<IBatteryRepository> such as DiagnosticModule_ProvideBatteryRepositoryFactory can serve
 * as the repository provider, since Dagger's Factory extends Provider.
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

public final class SensorModule_ProvideBatteryDetailedTestFactory
    implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;
  private final Provider<IBatteryRepository> batteryRepositoryProvider;
  private final Provider<BatteryTestImpl> batteryTestProvider;
  private final Provider<SubscriptionThread> subscriptionThreadProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideBatteryDetailedTestFactory(SensorModule module,
      Provider<IBatteryRepository> batteryRepositoryProvider,
      Provider<BatteryTestImpl> batteryTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions run only when enabled. Otherwise a null here is stored and fails at get().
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
    // Java evaluates the four provider calls left to right, so an exception from an earlier
    // provider stops the later ones from being asked. A null result becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideBatteryDetailedTest(
            batteryRepositoryProvider.get(),
            batteryTestProvider.get(),
            subscriptionThreadProvider.get(),
            postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IBatteryRepository> batteryRepositoryProvider,
      Provider<BatteryTestImpl> batteryTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideBatteryDetailedTestFactory(
        module,
        batteryRepositoryProvider,
        batteryTestProvider,
        subscriptionThreadProvider,
        postExecutionThreadProvider);
  }
}
