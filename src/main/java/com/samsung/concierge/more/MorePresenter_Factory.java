/*
 * Builds MorePresenter instances for Dagger. Each get() resolves the four constructor providers in
 * constructor order: navigation, view, GetUser and cache. It creates a new presenter, then passes
 * it through the members injector before returning it. Nothing is cached here, so repeated get()
 * calls yield distinct presenters.
 */
package com.samsung.concierge.more;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.more.domain.usecase.GetUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
	/**
	 * Applied after construction, so any field it sets overwrites what the constructor assigned.
	 */
	private final MembersInjector<MorePresenter> morePresenterMembersInjector;
	private final Provider<Navigation> navigationProvider;
	private final Provider<MoreContract.View> moreViewProvider;
	private final Provider<GetUser> getUserCaseProvider;
	private final Provider<IConciergeCache> conciergeCacheProvider;

	public MorePresenter_Factory(
      MembersInjector<MorePresenter> morePresenterMembersInjector,
      Provider<Navigation> navigationProvider,
      Provider<MoreContract.View> moreViewProvider,
      Provider<GetUser> getUserCaseProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {  
    assert morePresenterMembersInjector != null;
    this.morePresenterMembersInjector = morePresenterMembersInjector;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert moreViewProvider != null;
    this.moreViewProvider = moreViewProvider;
    assert getUserCaseProvider != null;
    this.getUserCaseProvider = getUserCaseProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

	@Override
  public MorePresenter get() {  
    // Every call resolves all four providers again. Whether those values are shared depends on how
    // each provider is scoped.
    return MembersInjectors.injectMembers(morePresenterMembersInjector, new MorePresenter(navigationProvider.get(), moreViewProvider.get(), getUserCaseProvider.get(), conciergeCacheProvider.get()));
  }

	/**
	 * Static factory that only forwards to the constructor.
	 */
	public static Factory<MorePresenter> create(
      MembersInjector<MorePresenter> morePresenterMembersInjector,
      Provider<Navigation> navigationProvider,
      Provider<MoreContract.View> moreViewProvider,
      Provider<GetUser> getUserCaseProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {  
    return new MorePresenter_Factory(morePresenterMembersInjector, navigationProvider, moreViewProvider, getUserCaseProvider, conciergeCacheProvider);
  }
}
