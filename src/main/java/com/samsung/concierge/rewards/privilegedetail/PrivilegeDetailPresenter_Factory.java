/*
 * Builds PrivilegeDetailPresenter instances for Dagger. get pulls a Context and a contract view
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object before returning it. Each call to get yields a new presenter.
 */
package com.samsung.concierge.rewards.privilegedetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivilegeDetailPresenter_Factory implements Factory<PrivilegeDetailPresenter> {
  private final MembersInjector<PrivilegeDetailPresenter> privilegeDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PrivilegeDetailContract.View> viewProvider;

  public PrivilegeDetailPresenter_Factory(
      MembersInjector<PrivilegeDetailPresenter> privilegeDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PrivilegeDetailContract.View> viewProvider) {  
    // These checks run only with JVM assertions on; without them, a null provider fails only when
    // get is called.
    assert privilegeDetailPresenterMembersInjector != null;
    this.privilegeDetailPresenterMembersInjector = privilegeDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PrivilegeDetailPresenter get() {  
    // Constructor arguments come first and member injection runs after construction, so injected
    // members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        privilegeDetailPresenterMembersInjector, new PrivilegeDetailPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<PrivilegeDetailPresenter> create(
      MembersInjector<PrivilegeDetailPresenter> privilegeDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PrivilegeDetailContract.View> viewProvider) {  
    return new PrivilegeDetailPresenter_Factory(privilegeDetailPresenterMembersInjector, contextProvider, viewProvider);
  }
}
