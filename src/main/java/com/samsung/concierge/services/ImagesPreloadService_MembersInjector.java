/*
 * Dagger members injector that fills the three @Inject fields of ImagesPreloadService from
 * providers. The static create factory builds one from the providers, and the service's component
 * calls injectMembers on each service instance. Every call to injectMembers asks each provider for
 * a value, so the provider's binding decides whether instances are shared between injections.
 */
package com.samsung.concierge.services;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesPreloadService_MembersInjector implements MembersInjector<ImagesPreloadService> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  private final Provider<GetTipsUseCase> mGetTipsProvider;

  private final Provider<GetPersonaliseCardsUseCase> mGetPersonaliseCardsProvider;

  public ImagesPreloadService_MembersInjector(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<GetTipsUseCase> mGetTipsProvider,
      Provider<GetPersonaliseCardsUseCase> mGetPersonaliseCardsProvider) {  
    // Java assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get on it.
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
    assert mGetTipsProvider != null;
    this.mGetTipsProvider = mGetTipsProvider;
    assert mGetPersonaliseCardsProvider != null;
    this.mGetPersonaliseCardsProvider = mGetPersonaliseCardsProvider;
  }

  public static MembersInjector<ImagesPreloadService> create(
      Provider<IConciergeCache> mConciergeCacheProvider,
      Provider<GetTipsUseCase> mGetTipsProvider,
      Provider<GetPersonaliseCardsUseCase> mGetPersonaliseCardsProvider) {  
      return new ImagesPreloadService_MembersInjector(
          mConciergeCacheProvider, mGetTipsProvider, mGetPersonaliseCardsProvider);
  }



  @Override
  public void injectMembers(ImagesPreloadService instance) {  
    // A null target is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is consulted once per injection, in the order cache, tips, then personalise
    // cards.
    instance.mConciergeCache = mConciergeCacheProvider.get();
    instance.mGetTips = mGetTipsProvider.get();
    instance.mGetPersonaliseCards = mGetPersonaliseCardsProvider.get();
  }
}
