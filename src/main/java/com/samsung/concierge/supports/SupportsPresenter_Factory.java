/*
 * Builds SupportsPresenter instances for dependency injection. It holds one provider per
 * constructor argument plus a members injector. Each get() call pulls a value from every provider,
 * constructs the presenter, then runs member injection on the new object before returning it.
 * create() is a static entry point taking the same arguments, and the factory keeps no state
 * beyond these references.
 */
package com.samsung.concierge.supports;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.bugreport.domain.usecase.GetVocSupportedDevice;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupportsPresenter_Factory implements Factory<SupportsPresenter> {
  /**
   * Applied only after construction, so any injected fields or methods of the presenter are filled
   * once the constructor has run with the provider values.
   */
  private final MembersInjector<SupportsPresenter> supportsPresenterMembersInjector;
  private final Provider<Tracker> trackerProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<GetConfig> configProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<SupportsContract.View> supportsViewProvider;
  private final Provider<GetGLConfigUseCase> getGLConfigUseCaseProvider;
  private final Provider<GetVocSupportedDevice> getVocSupportedDeviceProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored as-is and fails later, at the first get().
   */
  public SupportsPresenter_Factory(
      MembersInjector<SupportsPresenter> supportsPresenterMembersInjector,
      Provider<Tracker> trackerProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetConfig> configProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigation> navigationProvider,
      Provider<SupportsContract.View> supportsViewProvider,
      Provider<GetGLConfigUseCase> getGLConfigUseCaseProvider,
      Provider<GetVocSupportedDevice> getVocSupportedDeviceProvider) {
    assert supportsPresenterMembersInjector != null;
    this.supportsPresenterMembersInjector = supportsPresenterMembersInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert supportsViewProvider != null;
    this.supportsViewProvider = supportsViewProvider;
    assert getGLConfigUseCaseProvider != null;
    this.getGLConfigUseCaseProvider = getGLConfigUseCaseProvider;
    assert getVocSupportedDeviceProvider != null;
    this.getVocSupportedDeviceProvider = getVocSupportedDeviceProvider;
  }

  @Override
  public SupportsPresenter get() {
    // Every call queries each provider again, in constructor-argument order, so whether two
    // presenters share dependencies depends on what each provider returns. injectMembers hands
    // back the same instance it was given, now injected.
    return MembersInjectors.injectMembers(
        supportsPresenterMembersInjector,
        new SupportsPresenter(
            trackerProvider.get(),
            conciergeCacheProvider.get(),
            configProvider.get(),
            navigatorProvider.get(),
            navigationProvider.get(),
            supportsViewProvider.get(),
            getGLConfigUseCaseProvider.get(),
            getVocSupportedDeviceProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor, so callers need not reference the factory
   * class directly.
   */
  public static Factory<SupportsPresenter> create(
      MembersInjector<SupportsPresenter> supportsPresenterMembersInjector,
      Provider<Tracker> trackerProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetConfig> configProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Navigation> navigationProvider,
      Provider<SupportsContract.View> supportsViewProvider,
      Provider<GetGLConfigUseCase> getGLConfigUseCaseProvider,
      Provider<GetVocSupportedDevice> getVocSupportedDeviceProvider) {
    return new SupportsPresenter_Factory(
        supportsPresenterMembersInjector,
        trackerProvider,
        conciergeCacheProvider,
        configProvider,
        navigatorProvider,
        navigationProvider,
        supportsViewProvider,
        getGLConfigUseCaseProvider,
        getVocSupportedDeviceProvider);
  }
}
