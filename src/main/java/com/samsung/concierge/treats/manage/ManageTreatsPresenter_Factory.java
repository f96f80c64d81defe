/*
 * Builds a ManageTreatsPresenter for injection. get() pulls a Context, a GetTreats and the view
 * from their providers, calls the constructor, then runs the members injector on the result. That
 * injector calls setupListensers, so the view holds the presenter by the time get() returns. Each
 * call to get() makes a new presenter, because no instance is cached here.
 */
package com.samsung.concierge.treats.manage;

import android.content.Context;

import com.samsung.concierge.treats.domain.usecase.GetTreats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageTreatsPresenter_Factory implements Factory<ManageTreatsPresenter> {
  private final MembersInjector<ManageTreatsPresenter> manageTreatsPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetTreats> getTreatsProvider;
  private final Provider<ManageTreatsContract.View> manageTreatsViewProvider;

  public ManageTreatsPresenter_Factory(
      MembersInjector<ManageTreatsPresenter> manageTreatsPresenterMembersInjector,
      Provider<Context> contextProvider, 
      Provider<GetTreats> getTreatsProvider, 
      Provider<ManageTreatsContract.View> manageTreatsViewProvider) {  
    // These asserts check the providers for null only when assertions are enabled.
    assert manageTreatsPresenterMembersInjector != null;
    this.manageTreatsPresenterMembersInjector = manageTreatsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getTreatsProvider != null;
    this.getTreatsProvider = getTreatsProvider;
    assert manageTreatsViewProvider != null;
    this.manageTreatsViewProvider = manageTreatsViewProvider;
  }

  @Override
  public ManageTreatsPresenter get() {  
    // Member injection must follow construction, since setupListensers passes the finished
    // presenter to the view.
    return MembersInjectors.injectMembers(
        manageTreatsPresenterMembersInjector, 
        new ManageTreatsPresenter(
            contextProvider.get(), getTreatsProvider.get(), manageTreatsViewProvider.get()));
  }

  public static Factory<ManageTreatsPresenter> create(
      MembersInjector<ManageTreatsPresenter> manageTreatsPresenterMembersInjector,
      Provider<Context> contextProvider, 
      Provider<GetTreats> getTreatsProvider, 
      Provider<ManageTreatsContract.View> manageTreatsViewProvider) {  
    return new ManageTreatsPresenter_Factory(
        manageTreatsPresenterMembersInjector, 
        contextProvider, 
        getTreatsProvider, 
        manageTreatsViewProvider);
  }
}
