/*
 * Injects the presenter's mCmsService field from a provider and then calls setupListeners, so
 * listener setup sees the field already assigned.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.data.net.CmsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDevicePresenter_MembersInjector implements MembersInjector<MyDevicePresenter> {
  private final Provider<CmsService> mCmsServiceProvider;

  public MyDevicePresenter_MembersInjector(Provider<CmsService> mCmsServiceProvider) {  
    assert mCmsServiceProvider != null;
    this.mCmsServiceProvider = mCmsServiceProvider;
  }

  public static MembersInjector<MyDevicePresenter> create(Provider<CmsService> mCmsServiceProvider) {  
    return new MyDevicePresenter_MembersInjector(mCmsServiceProvider);
  }

  @Override
  public void injectMembers(MyDevicePresenter instance) {  
    // A null presenter is rejected here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mCmsService = mCmsServiceProvider.get();
    // This must stay after the assignment, and each extra injection of one presenter re-runs both
    // steps.
    instance.setupListeners();
  }
}
