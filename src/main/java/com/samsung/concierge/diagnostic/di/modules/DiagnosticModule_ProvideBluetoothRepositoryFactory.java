/*
 * Supplies IBluetoothRepository instances: get() pulls a BluetoothDataRepository from the stored
 * provider, returns it through DiagnosticModule.provideBluetoothRepository and fails fast on null.
 * It is separate from the Bluetooth detail factory, so the two interfaces are wired independently.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.data.repository.BluetoothDataRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiagnosticModule_ProvideBluetoothRepositoryFactory
    implements Factory<IBluetoothRepository> {
  private final DiagnosticModule module;
  private final Provider<BluetoothDataRepository> bluetoothDataRepositoryProvider;

  public DiagnosticModule_ProvideBluetoothRepositoryFactory(
      DiagnosticModule module,
      Provider<BluetoothDataRepository> bluetoothDataRepositoryProvider) {
    // These asserts guard only when assertions are enabled. Otherwise a null module or provider
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert bluetoothDataRepositoryProvider != null;
    this.bluetoothDataRepositoryProvider = bluetoothDataRepositoryProvider;
  }

  @Override
  public IBluetoothRepository get() {
    return Preconditions.checkNotNull(
        module.provideBluetoothRepository(bluetoothDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call. Two factories built from the same provider still share
   * whatever that provider hands out.
   */
  public static Factory<IBluetoothRepository> create(
      DiagnosticModule module,
      Provider<BluetoothDataRepository> bluetoothDataRepositoryProvider) {
    return new DiagnosticModule_ProvideBluetoothRepositoryFactory(
        module, bluetoothDataRepositoryProvider);
  }
}
