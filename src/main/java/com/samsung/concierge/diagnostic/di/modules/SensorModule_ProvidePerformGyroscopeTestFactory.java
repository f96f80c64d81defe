/*
 * Dagger factory for the gyroscope diagnostic use case: get() gathers an ISensorRepository, a
 * GyroscopeTestImpl, a subscription thread and a post-execution thread from its providers and
 * passes them, in that order, to SensorModule.providePerformGyroscopeTest. A null from the module
 * becomes a NullPointerException; otherwise the use case is returned as an IDiagnosticUseCase. No
 * instance is held, so every get() asks the providers and the module again.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.GyroscopeTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvidePerformGyroscopeTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  /**
   * Same repository type as the accelerometer factory uses; the binding behind this provider
   * decides whether both tests share it.
   */
  private final Provider<ISensorRepository> sensorRepositoryProvider;

  private final Provider<GyroscopeTestImpl> gyroscopeTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvidePerformGyroscopeTestFactory(
      SensorModule module,
      Provider<ISensorRepository> sensorRepositoryProvider,
      Provider<GyroscopeTestImpl> gyroscopeTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert sensorRepositoryProvider != null;
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    assert gyroscopeTestProvider != null;
    this.gyroscopeTestProvider = gyroscopeTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {
    // Arguments are evaluated left to right, so the repository is fetched first.
    return Preconditions.checkNotNull(
        module.providePerformGyroscopeTest(
            sensorRepositoryProvider.get(), gyroscopeTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; keep the argument order identical to its parameters.
   */
  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<ISensorRepository> sensorRepositoryProvider,
      Provider<GyroscopeTestImpl> gyroscopeTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvidePerformGyroscopeTestFactory(module, sensorRepositoryProvider, gyroscopeTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
