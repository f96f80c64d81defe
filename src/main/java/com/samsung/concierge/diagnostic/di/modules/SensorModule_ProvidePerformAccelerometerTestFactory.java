/*
 * Builds the accelerometer diagnostic use case: each get() reads an ISensorRepository, an
 * AccelerometerTestImpl, a subscription thread and a post-execution thread from the providers,
 * left to right, and hands them to SensorModule.providePerformAccelerometerTest. The gyroscope
 * factory takes the same ISensorRepository type, so whether the two tests share one repository
 * rests on that binding. A null result from the module throws NullPointerException; nothing is
 * cached.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.AccelerometerTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvidePerformAccelerometerTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  /**
   * Queried on every get(), so a scoped binding yields one shared repository and an unscoped one a
   * new repository per use case.
   */
  private final Provider<ISensorRepository> sensorRepositoryProvider;

  private final Provider<AccelerometerTestImpl> accelerometerTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvidePerformAccelerometerTestFactory(
      SensorModule module,
      Provider<ISensorRepository> sensorRepositoryProvider,
      Provider<AccelerometerTestImpl> accelerometerTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions only; with them off a null argument is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert sensorRepositoryProvider != null;
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    assert accelerometerTestProvider != null;
    this.accelerometerTestProvider = accelerometerTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {
    // All four providers are called before the module method, in argument order.
    return Preconditions.checkNotNull(
        module.providePerformAccelerometerTest(
            sensorRepositoryProvider.get(), accelerometerTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor taking the same five arguments in the same order.
   */
  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<ISensorRepository> sensorRepositoryProvider,
      Provider<AccelerometerTestImpl> accelerometerTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvidePerformAccelerometerTestFactory(module, sensorRepositoryProvider, accelerometerTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
