/*
 * Dagger factory for the detailed Bluetooth use case: each get() takes an
 * IBluetoothDetailRepository, a BluetoothTestImpl, a subscription thread and a post-execution
 * thread from their providers and hands them, in that order, to
 * SensorModule.provideBluetoothDetailedTest. It pairs the same BluetoothTestImpl type used by the
 * plain Bluetooth factory with the detail repository instead of IBluetoothRepository. A null
 * result from the module throws NullPointerException, and nothing is cached here.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideBluetoothDetailedTestFactory implements Factory<IDiagnosticUseCase> {
  /**
   * Holds the module for the factory's lifetime; every get() calls provideBluetoothDetailedTest on
   * this same object.
   */
  private final SensorModule module;

  /**
   * Queried on every get(); whether use cases share a repository rests with this provider's
   * binding.
   */
  private final Provider<IBluetoothDetailRepository> bluetoothRepositoryProvider;

  private final Provider<BluetoothTestImpl> blueToothTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideBluetoothDetailedTestFactory(
      SensorModule module,
      Provider<IBluetoothDetailRepository> bluetoothRepositoryProvider,
      Provider<BluetoothTestImpl> blueToothTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is kept and fails on
    // get().
    assert module != null;
    this.module = module;
    assert bluetoothRepositoryProvider != null;
    this.bluetoothRepositoryProvider = bluetoothRepositoryProvider;
    assert blueToothTestProvider != null;
    this.blueToothTestProvider = blueToothTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {
    return Preconditions.checkNotNull(
        module.provideBluetoothDetailedTest(
            bluetoothRepositoryProvider.get(), blueToothTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the five arguments in the same order.
   */
  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IBluetoothDetailRepository> bluetoothRepositoryProvider,
      Provider<BluetoothTestImpl> blueToothTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideBluetoothDetailedTestFactory(module, bluetoothRepositoryProvider, blueToothTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
