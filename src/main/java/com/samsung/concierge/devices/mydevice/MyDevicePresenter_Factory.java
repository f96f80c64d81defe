/*
 * Builds MyDevicePresenter objects from fifteen stored sources: one members injector and fourteen
 * providers, one for each constructor argument. The static create method and the constructor only
 * store these sources, so no dependency is fetched until get() runs. Each get() pulls a value from
 * every provider and builds the presenter with those values in a fixed order. It then hands the
 * new object to the members injector before returning it, so field injection and any setup that
 * injector does always come after construction.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.domain.usecase.DeleteDevice;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetFeaturedTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds no presenter of its own, so whether presenters are shared depends on whoever caches this
 * factory, not on this class.
 */
public final class MyDevicePresenter_Factory implements Factory<MyDevicePresenter> {
  /**
   * Runs on every presenter right after the constructor returns in get(). It covers whatever the
   * presenter receives outside its constructor.
   */
  private final MembersInjector<MyDevicePresenter> myDevicePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<Navigation> navigationProvider;
  private final Provider<MyDeviceContract.View> myDeviceViewProvider;
  private final Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider;
  private final Provider<GetTipsUseCase> tipsUseCaseProvider;
  private final Provider<GetPersonaliseCardsUseCase> personaliseCardUseCaseProvider;
  private final Provider<DeleteDevice> deleteDeviceUseCaseProvider;
  private final Provider<ITracker> trackerProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<ICmsCache> cmsCacheProvider;
  private final Provider<GetFeaturedTipsUseCase> featuredTipsUseCaseProvider;
  private final Provider<RegisterWarranty> registerWarrantyProvider;
  /**
   * CmsService reaches the presenter through this constructor argument. The members injector can
   * also assign it again through its own provider after construction.
   */
  private final Provider<CmsService> cmsServiceProvider;

  /**
   * Stores each argument in the field of the same name. The asserts reject a null only when the
   * JVM runs with assertions enabled. Otherwise a null provider is stored and fails later with a
   * NullPointerException inside get().
   */
  public MyDevicePresenter_Factory(
      MembersInjector<MyDevicePresenter> myDevicePresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<Device> deviceProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<MyDeviceContract.View> myDeviceViewProvider, 
      Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider, 
      Provider<GetTipsUseCase> tipsUseCaseProvider, 
      Provider<GetPersonaliseCardsUseCase> personaliseCardUseCaseProvider, 
      Provider<DeleteDevice> deleteDeviceUseCaseProvider, 
      Provider<ITracker> trackerProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<ICmsCache> cmsCacheProvider, 
      Provider<GetFeaturedTipsUseCase> featuredTipsUseCaseProvider, 
      Provider<RegisterWarranty> registerWarrantyProvider, 
      Provider<CmsService> cmsServiceProvider) {  
    assert myDevicePresenterMembersInjector != null;
    this.myDevicePresenterMembersInjector = myDevicePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert myDeviceViewProvider != null;
    this.myDeviceViewProvider = myDeviceViewProvider;
    assert getCurrentDeviceUseCaseProvider != null;
    this.getCurrentDeviceUseCaseProvider = getCurrentDeviceUseCaseProvider;
    assert tipsUseCaseProvider != null;
    this.tipsUseCaseProvider = tipsUseCaseProvider;
    assert personaliseCardUseCaseProvider != null;
    this.personaliseCardUseCaseProvider = personaliseCardUseCaseProvider;
    assert deleteDeviceUseCaseProvider != null;
    this.deleteDeviceUseCaseProvider = deleteDeviceUseCaseProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert cmsCacheProvider != null;
    this.cmsCacheProvider = cmsCacheProvider;
    assert featuredTipsUseCaseProvider != null;
    this.featuredTipsUseCaseProvider = featuredTipsUseCaseProvider;
    assert registerWarrantyProvider != null;
    this.registerWarrantyProvider = registerWarrantyProvider;
    assert cmsServiceProvider != null;
    this.cmsServiceProvider = cmsServiceProvider;
  }

  @Override
  public MyDevicePresenter get() {  
    // Java evaluates the arguments left to right, so the providers are queried in the listed
    // order. If any provider throws, no presenter is created and the injector never runs. The
    // argument order must match the MyDevicePresenter constructor's parameter order, so a change
    // there needs the same change here. MembersInjectors.injectMembers runs the injector on the
    // new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        myDevicePresenterMembersInjector, 
        new MyDevicePresenter(
            contextProvider.get(), 
            deviceProvider.get(), 
            navigationProvider.get(), 
            myDeviceViewProvider.get(), 
            getCurrentDeviceUseCaseProvider.get(), 
            tipsUseCaseProvider.get(), 
            personaliseCardUseCaseProvider.get(), 
            deleteDeviceUseCaseProvider.get(), 
            trackerProvider.get(), 
            conciergeCacheProvider.get(), 
            cmsCacheProvider.get(), 
            featuredTipsUseCaseProvider.get(), 
            registerWarrantyProvider.get(), 
            cmsServiceProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory. It takes the same fifteen arguments in the same order, so the two parameter lists
   * must change together.
   */
  public static Factory<MyDevicePresenter> create(
      MembersInjector<MyDevicePresenter> myDevicePresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<Device> deviceProvider, 
      Provider<Navigation> navigationProvider, 
      Provider<MyDeviceContract.View> myDeviceViewProvider, 
      Provider<GetCurrentDeviceUseCase> getCurrentDeviceUseCaseProvider, 
      Provider<GetTipsUseCase> tipsUseCaseProvider, 
      Provider<GetPersonaliseCardsUseCase> personaliseCardUseCaseProvider, 
      Provider<DeleteDevice> deleteDeviceUseCaseProvider, 
      Provider<ITracker> trackerProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<ICmsCache> cmsCacheProvider, 
      Provider<GetFeaturedTipsUseCase> featuredTipsUseCaseProvider, 
      Provider<RegisterWarranty> registerWarrantyProvider, 
      Provider<CmsService> cmsServiceProvider) {  
    return new MyDevicePresenter_Factory(
        myDevicePresenterMembersInjector, 
        contextProvider, 
        deviceProvider, 
        navigationProvider, 
        myDeviceViewProvider, 
        getCurrentDeviceUseCaseProvider, 
        tipsUseCaseProvider, 
        personaliseCardUseCaseProvider, 
        deleteDeviceUseCaseProvider, 
        trackerProvider, 
        conciergeCacheProvider, 
        cmsCacheProvider, 
        featuredTipsUseCaseProvider, 
        registerWarrantyProvider, 
        cmsServiceProvider);
  }
}
