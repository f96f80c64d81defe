/*
 * Builds a new InboxPresenter on every get call. It pulls one instance from each of the seven
 * providers and passes them to the constructor in a fixed order. It then hands the new presenter
 * to the members injector, so member injection runs after construction. The static create method
 * only wraps the constructor.
 */
package com.samsung.concierge.inbox;

import android.content.Context;

import com.appboy.IAppboy;
import com.samsung.concierge.inbox.domain.usecase.DeleteMessage;
import com.samsung.concierge.inbox.domain.usecase.GetMessages;
import com.samsung.concierge.inbox.domain.usecase.ReadMessage;
import com.samsung.concierge.metrics.ITracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
  /**
   * This injector is applied to a presenter that already exists, which is why get calls it after
   * the constructor and not before.
   */
  private final MembersInjector<InboxPresenter> inboxPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ITracker> trackerProvider;
  private final Provider<IAppboy> appboyProvider;
  private final Provider<GetMessages> getMessagesProvider;
  private final Provider<ReadMessage> readMessageProvider;
  private final Provider<DeleteMessage> deleteMessageProvider;
  private final Provider<InboxContract.View> inboxViewProvider;

  public InboxPresenter_Factory(
      MembersInjector<InboxPresenter> inboxPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ITracker> trackerProvider,
      Provider<IAppboy> appboyProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<ReadMessage> readMessageProvider,
      Provider<DeleteMessage> deleteMessageProvider,
      Provider<InboxContract.View> inboxViewProvider) {
    // Each assert checks only when assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert inboxPresenterMembersInjector != null;
    this.inboxPresenterMembersInjector = inboxPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert appboyProvider != null;
    this.appboyProvider = appboyProvider;
    assert getMessagesProvider != null;
    this.getMessagesProvider = getMessagesProvider;
    assert readMessageProvider != null;
    this.readMessageProvider = readMessageProvider;
    assert deleteMessageProvider != null;
    this.deleteMessageProvider = deleteMessageProvider;
    assert inboxViewProvider != null;
    this.inboxViewProvider = inboxViewProvider;
  }

  @Override
  public InboxPresenter get() {
    // The providers are queried in the constructor's parameter order, and the value returned by
    // injectMembers is the presenter handed back to the caller.
    return MembersInjectors.injectMembers(
        inboxPresenterMembersInjector,
        new InboxPresenter(
            contextProvider.get(),
            trackerProvider.get(),
            appboyProvider.get(),
            getMessagesProvider.get(),
            readMessageProvider.get(),
            deleteMessageProvider.get(),
            inboxViewProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as its Factory
   * interface.
   */
  public static Factory<InboxPresenter> create(
      MembersInjector<InboxPresenter> inboxPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ITracker> trackerProvider,
      Provider<IAppboy> appboyProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<ReadMessage> readMessageProvider,
      Provider<DeleteMessage> deleteMessageProvider,
      Provider<InboxContract.View> inboxViewProvider) {
    return new InboxPresenter_Factory(
        inboxPresenterMembersInjector,
        contextProvider,
        trackerProvider,
        appboyProvider,
        getMessagesProvider,
        readMessageProvider,
        deleteMessageProvider,
        inboxViewProvider);
  }
}
