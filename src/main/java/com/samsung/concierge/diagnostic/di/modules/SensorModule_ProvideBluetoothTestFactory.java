/*
 * Assembles the plain Bluetooth diagnostic use case: get() pulls an IBluetoothRepository, a
 * BluetoothTestImpl, a subscription thread and a post-execution thread from the four providers,
 * left to right, and passes them to SensorModule.provideBluetoothTest. The module's result comes
 * back as an IDiagnosticUseCase, or a NullPointerException if it returned null. With no caching
 * here, sharing between calls depends only on the providers and the module.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.BluetoothTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideBluetoothTestFactory implements Factory<IDiagnosticUseCase> {
  private final SensorModule module;

  private final Provider<IBluetoothRepository> bluetoothRepositoryProvider;

  /**
   * Asked for a value on each get(); if its binding is unscoped, every use case gets its own
   * BluetoothTestImpl.
   */
  private final Provider<BluetoothTestImpl> blueToothTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideBluetoothTestFactory(
      SensorModule module,
      Provider<IBluetoothRepository> bluetoothRepositoryProvider,
      Provider<BluetoothTestImpl> blueToothTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions only: without them a null argument is stored and the failure moves to get().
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
    // Arguments are evaluated in order, so the repository is obtained before the BluetoothTestImpl
    // and both threads.
    return Preconditions.checkNotNull(
        module.provideBluetoothTest(
            bluetoothRepositoryProvider.get(), blueToothTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IBluetoothRepository> bluetoothRepositoryProvider,
      Provider<BluetoothTestImpl> blueToothTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideBluetoothTestFactory(module, bluetoothRepositoryProvider, blueToothTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
