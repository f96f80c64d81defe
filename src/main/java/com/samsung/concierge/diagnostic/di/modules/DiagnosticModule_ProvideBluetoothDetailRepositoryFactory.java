/*
 * Supplies IBluetoothDetailRepository instances by taking a BluetoothDetailDataRepository from its
 * provider and handing it to DiagnosticModule.provideBluetoothDetailRepository, which returns the
 * same object as the interface type. Nothing is cached here; every get() asks the provider anew.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.BluetoothDetailDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideBluetoothDetailRepositoryFactory
    implements Factory<IBluetoothDetailRepository> {
  private final DiagnosticModule module;
  private final Provider<BluetoothDetailDataRepository>
      bluetoothDetailDataRepositoryProvider;

  public DiagnosticModule_ProvideBluetoothDetailRepositoryFactory(
      DiagnosticModule module,
      Provider<BluetoothDetailDataRepository> bluetoothDetailDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert bluetoothDetailDataRepositoryProvider != null;
    this.bluetoothDetailDataRepositoryProvider = bluetoothDetailDataRepositoryProvider;
  }

  @Override
  public IBluetoothDetailRepository get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message rather than passing null on to whatever depends on the detail repository.
    return Preconditions.checkNotNull(
        module.provideBluetoothDetailRepository(
            bluetoothDetailDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, with the same assertion checks on its
   * arguments.
   */
  public static Factory<IBluetoothDetailRepository> create(
      DiagnosticModule module,
      Provider<BluetoothDetailDataRepository> bluetoothDetailDataRepositoryProvider) {
    return new DiagnosticModule_ProvideBluetoothDetailRepositoryFactory(
        module, bluetoothDetailDataRepositoryProvider);
  }
}
