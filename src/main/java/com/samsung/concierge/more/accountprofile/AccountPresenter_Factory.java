package com.samsung.concierge.more.accountprofile;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.more.domain.usecase.GetUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<GetUser> getUserUseCaseProvider;

  private final Provider<AccountContract.View> accountViewProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetUser> getUserUseCaseProvider,
      Provider<AccountContract.View> accountViewProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert getUserUseCaseProvider != null;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    assert accountViewProvider != null;
    this.accountViewProvider = accountViewProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public AccountPresenter get() {
    return MembersInjectors.injectMembers(
        accountPresenterMembersInjector,
        new AccountPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            getUserUseCaseProvider.get(),
            accountViewProvider.get(),
            conciergeCacheProvider.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetUser> getUserUseCaseProvider,
      Provider<AccountContract.View> accountViewProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new AccountPresenter_Factory(
        accountPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        getUserUseCaseProvider,
        accountViewProvider,
        conciergeCacheProvider);
  }
}
