/*
 * Drives the treats listing screen. subscribe loads deals for the current category and the
 * category list, and listens on the app event bus for redeemed treats and user updates; each
 * result is pushed to the view. Every Rx subscription goes into one CompositeSubscription, which
 * unsubscribe clears so the streams stop calling the view. setCategory only changes which category
 * the next subscribe loads. A "cached treats dirty" preference is read at the start of subscribe,
 * passed to the categories use case, and marked done at the end.
 */
package com.samsung.concierge.treats.listing;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.treats.domain.usecase.GetTreatCategories;
import com.samsung.concierge.treats.domain.usecase.GetTreatsListing;
import com.samsung.concierge.treats.events.ShowTreatRedeemedEvent;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.ProgressObservable;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TreatsListingPresenter implements TreatsListingContract.Presenter {

  private final Context mContext;
  private final IConciergeCache mConciergeCache;
  private TreatCategory mTreatCategory;

  private final GetTreatsListing mGetTreatsListing;
  private final GetTreatCategories mGetTreatCategoriesUseCase;
  private final Navigation mNavigation;
  private final TreatsListingContract.View mTreatsListingView;
  private CompositeSubscription mSubscriptions;

  TreatsListingPresenter(Context context, IConciergeCache conciergeCache,
                         TreatCategory navTreatCategory, GetTreatsListing getTreatsListing,
                         GetTreatCategories getTreatCategories, Navigation navigation,
                         TreatsListingContract.View view) {
    mContext = context;
    mConciergeCache = conciergeCache;
    mTreatCategory = navTreatCategory;
    mGetTreatsListing = getTreatsListing;
    mGetTreatCategoriesUseCase = getTreatCategories;
    mNavigation = navigation;
    mTreatsListingView = view;
    mSubscriptions = new CompositeSubscription();
  }

  @Inject
  void setupListeners() {
    mTreatsListingView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    // This is read before markCachedTreatsDone at the end of the method, so the categories request
    // sees the flag as it stood on entry.
    boolean cachedTreatsDirty = PrefUtils.getInstance().isCachedTreatsDirty();
    // toList() emits only after the listing completes, so the view gets one list per load, or an
    // empty list if there are no deals. Errors are printed and the view gets an empty list.
    mSubscriptions
        .add(ProgressObservable
            .fromObservable(mGetTreatsListing.run(new GetTreatsListing.RequestValues(mTreatCategory.id)), mContext,
                null, mContext.getString(R.string.progress_loading_treats), true,
                false)
            .map(responseValue -> responseValue.getTreatsListing())
            .flatMap(Observable::from)
            .map(deal -> {
              // mTreatCategory must be set, by the constructor or setCategory, before subscribe.
              // Its id selects the listing, and its name is copied into each deal. For example,
              // every deal loaded for a category named "Food" gets category "Food".
              deal.setCategory(mTreatCategory.name);
              return deal;
            })
            .toList()
            .subscribe(deals -> mTreatsListingView.showTreatsListing(deals),
                throwable -> {
                  throwable.printStackTrace();
                  mTreatsListingView.showTreatsListing(new ArrayList<Deal>());
                }));

    // Redeemed-treat events are moved to the main thread before they reach the view. An error is
    // only printed, and it ends this stream until the next subscribe.
    mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(ShowTreatRedeemedEvent.class)
        .map(showTreatRedeemedEvent -> showTreatRedeemedEvent.getTreat())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(deal ->
            mTreatsListingView.showTreatRedeemed(deal), throwable -> throwable.printStackTrace()));

    // A failed category load is only printed; unlike the listing above, the view gets no empty
    // fallback. onCompleted does nothing.
    mSubscriptions.add(mGetTreatCategoriesUseCase.run(new GetTreatCategories.RequestValues(cachedTreatsDirty))
        .subscribe(new Subscriber<GetTreatCategories.ResponseValue>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(GetTreatCategories.ResponseValue responseValue) {
            mTreatsListingView.showTreatCategories(responseValue.getTreatCategories());
          }
        }));

    // When a user update is posted, the country derived from that user replaces the notification
    // text. The call after this sets the first value from the cached user, so the text is filled
    // before any event arrives.
    mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateUserEvent.class)
      .map(updateUserEvent -> updateUserEvent.getUser())
      .map(user -> LocationUtil.getCountryFromUser(user))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(s -> mTreatsListingView.setTreatsNotiText(s),
        throwable -> throwable.printStackTrace()));

    mTreatsListingView.setTreatsNotiText(LocationUtil.getCountryFromUser(getCurrentUser()));

    // Clearing the flag here means a dirty state reaches the categories request only on this first
    // subscribe after it was set.
    PrefUtils.getInstance().markCachedTreatsDone();
  }

  @Override
  public void unsubscribe() {
    // clear() unsubscribes all four streams but leaves the composite usable, so a later subscribe
    // can add new ones. unsubscribe() would instead make it drop every later add at once.
    mSubscriptions.clear();
    mNavigation.unsubscribe();
  }

  @Override
  public IConciergeCache getConciergeCache() {
    return mConciergeCache;
  }

  @Override
  public void setCategory(TreatCategory category) {
    this.mTreatCategory = category;
  }

  @Override
  public Navigation navigation() {
    return mNavigation;
  }

  /**
   * The current user is whatever the cache holds; it is not fetched anew.
   */
  @Override public User getCurrentUser() {
    return mConciergeCache.getChinchillaUser();
  }
}
