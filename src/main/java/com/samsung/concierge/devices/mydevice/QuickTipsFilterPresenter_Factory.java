/*
 * Builds a new QuickTipsFilterPresenter on every get call. It takes the context, view, cache and
 * use case from their providers in constructor order, then runs the members injector on the
 * result. The factory does no caching, so any sharing of one presenter depends on how callers hold
 * it.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuickTipsFilterPresenter_Factory implements Factory<QuickTipsFilterPresenter> {
  private final MembersInjector<QuickTipsFilterPresenter> quickTipsFilterPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<QuickTipsFilterContract.View> viewProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;
  private final Provider<GetTipsUseCase> tipsUseCaseProvider;

  public QuickTipsFilterPresenter_Factory(
      MembersInjector<QuickTipsFilterPresenter> quickTipsFilterPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<QuickTipsFilterContract.View> viewProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<GetTipsUseCase> tipsUseCaseProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get.
    assert quickTipsFilterPresenterMembersInjector != null;
    this.quickTipsFilterPresenterMembersInjector = quickTipsFilterPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert tipsUseCaseProvider != null;
    this.tipsUseCaseProvider = tipsUseCaseProvider;
  }

  @Override 
  public QuickTipsFilterPresenter get() {  
    // Each provider is asked again for every presenter built. injectMembers returns the same
    // instance it was given, after injecting it.
    return MembersInjectors.injectMembers(quickTipsFilterPresenterMembersInjector, new QuickTipsFilterPresenter(contextProvider.get(), viewProvider.get(), conciergeCacheProvider.get(), tipsUseCaseProvider.get()));
  }

  /**
   * Static entry point that takes the same five arguments as the constructor.
   */
  public static Factory<QuickTipsFilterPresenter> create(
      MembersInjector<QuickTipsFilterPresenter> quickTipsFilterPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<QuickTipsFilterContract.View> viewProvider, 
      Provider<IConciergeCache> conciergeCacheProvider, 
      Provider<GetTipsUseCase> tipsUseCaseProvider) {  
    return new QuickTipsFilterPresenter_Factory(quickTipsFilterPresenterMembersInjector, contextProvider, viewProvider, conciergeCacheProvider, tipsUseCaseProvider);
  }
}
