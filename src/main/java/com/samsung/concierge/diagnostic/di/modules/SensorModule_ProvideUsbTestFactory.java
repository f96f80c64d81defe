/*
 * Supplies the USB test use case to the injector. Each get() pulls a ports repository, a
 * UsbTestImpl and the subscription and post-execution thread objects from their providers, passes
 * them to SensorModule.provideUsbTest in that order, then rejects a null result. The module and
 * all four providers are fixed at construction and only read afterwards, so the factory holds no
 * other state. create() only forwards its arguments to the constructor.
 */
package com.samsung.concierge.diagnostic.di.modules;

import com.samsung.concierge.diagnostic.domain.interactors.IDiagnosticUseCase;
import com.samsung.concierge.diagnostic.domain.mappers.UsbTestImpl;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorModule_ProvideUsbTestFactory implements Factory<IDiagnosticUseCase> {
  /**
   * The module whose provideUsbTest builds each result; the factory never replaces it.
   */
  private final SensorModule module;

  private final Provider<IPortsRepository> portsRepositoryProvider;

  private final Provider<UsbTestImpl> usbTestProvider;

  private final Provider<SubscriptionThread> subscriptionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SensorModule_ProvideUsbTestFactory(
      SensorModule module,
      Provider<IPortsRepository> portsRepositoryProvider,
      Provider<UsbTestImpl> usbTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and shows up
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert portsRepositoryProvider != null;
    this.portsRepositoryProvider = portsRepositoryProvider;
    assert usbTestProvider != null;
    this.usbTestProvider = usbTestProvider;
    assert subscriptionThreadProvider != null;
    this.subscriptionThreadProvider = subscriptionThreadProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IDiagnosticUseCase get() {
    // Nothing is cached here: every call asks all four providers again and calls the module method
    // again. A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUsbTest(
            portsRepositoryProvider.get(), usbTestProvider.get(), subscriptionThreadProvider.get(), postExecutionThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDiagnosticUseCase> create(
      SensorModule module,
      Provider<IPortsRepository> portsRepositoryProvider,
      Provider<UsbTestImpl> usbTestProvider,
      Provider<SubscriptionThread> subscriptionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SensorModule_ProvideUsbTestFactory(module, portsRepositoryProvider, usbTestProvider, subscriptionThreadProvider, postExecutionThreadProvider);
  }
}
