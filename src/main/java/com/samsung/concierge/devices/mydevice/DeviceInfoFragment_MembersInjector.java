/*
 * Fills five fields of a DeviceInfoFragment from providers given at construction. create() or the
 * constructor stores the providers, and injectMembers() calls each provider's get() and writes the
 * result into the matching field. Every injection queries the providers again, so injecting the
 * same fragment twice may assign different objects.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  private final Provider<RegisterWarranty> mRegisterWarrantyProvider;

  private final Provider<CmsService> mCmsServiceProvider;

  private final Provider<IConciergeCache> mConciergeCacheProvider;

  private final Provider<Navigation> mNavigationProvider;

  private final Provider<ITracker> mTrackerProvider;

  public DeviceInfoFragment_MembersInjector(
      Provider<RegisterWarranty> mRegisterWarrantyProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<Navigation> mNavigationProvider,
      Provider<ITracker> mTrackerProvider) { 
    // These asserts run only when assertions are enabled; with them off, a null provider is stored
    // and fails later at get().
    assert mRegisterWarrantyProvider != null;
    this.mRegisterWarrantyProvider = mRegisterWarrantyProvider;
    assert mCmsServiceProvider != null;
    this.mCmsServiceProvider = mCmsServiceProvider;
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
    assert mNavigationProvider != null;
    this.mNavigationProvider = mNavigationProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
  }

  /**
   * A static factory equivalent to the constructor that returns the result as the MembersInjector
   * interface.
   */
  public static MembersInjector<DeviceInfoFragment> create(
      Provider<RegisterWarranty> mRegisterWarrantyProvider,
      Provider<CmsService> mCmsServiceProvider,
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<Navigation> mNavigationProvider,
      Provider<ITracker> mTrackerProvider) {  
      return new DeviceInfoFragment_MembersInjector(
          mRegisterWarrantyProvider,
          mCmsServiceProvider,
          mConciergeCacheProvider,
          mNavigationProvider,
          mTrackerProvider);
  }

  @Override
  public void injectMembers(DeviceInfoFragment instance) {
    // A null fragment is rejected before any provider is queried, so no get() runs for such a
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order; if a get() throws, fields already set stay set and
    // the later ones keep their previous values.
    instance.mRegisterWarranty = mRegisterWarrantyProvider.get();
    instance.mCmsService = mCmsServiceProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mNavigation = mNavigationProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }
}
