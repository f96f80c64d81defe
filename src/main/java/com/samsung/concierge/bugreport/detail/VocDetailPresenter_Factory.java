/*
 * Builds a new VocDetailPresenter on each get call. It asks every provider for its dependency,
 * passes the results to the constructor in parameter order, then runs the members injector on the
 * new object. The members step is what calls the presenter's @Inject setupListeners method and
 * links the view to the presenter, so a presenter made by calling the constructor alone stays
 * unattached. With an unscoped provider, such as the module's CompositeSubscription one, each
 * presenter gets its own instance.
 */
package com.samsung.concierge.bugreport.detail;

import com.samsung.concierge.bugreport.domain.usecase.RateVoc;
import com.samsung.concierge.bugreport.domain.usecase.UpdateVoc;
import com.samsung.concierge.models.VOC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class VocDetailPresenter_Factory implements Factory<VocDetailPresenter> {
  private final MembersInjector<VocDetailPresenter> vocDetailPresenterMembersInjector;
  private final Provider<VOC> vocProvider;
  private final Provider<RateVoc> rateVocProvider;
  private final Provider<UpdateVoc> updateVocProvider;
  private final Provider<VocDetailContract.View> vocDetailViewProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public VocDetailPresenter_Factory(
      MembersInjector<VocDetailPresenter> vocDetailPresenterMembersInjector,
      Provider<VOC> vocProvider,
      Provider<RateVoc> rateVocProvider,
      Provider<UpdateVoc> updateVocProvider,
      Provider<VocDetailContract.View> vocDetailViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get.
    assert vocDetailPresenterMembersInjector != null;
    this.vocDetailPresenterMembersInjector = vocDetailPresenterMembersInjector;
    assert vocProvider != null;
    this.vocProvider = vocProvider;
    assert rateVocProvider != null;
    this.rateVocProvider = rateVocProvider;
    assert updateVocProvider != null;
    this.updateVocProvider = updateVocProvider;
    assert vocDetailViewProvider != null;
    this.vocDetailViewProvider = vocDetailViewProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public VocDetailPresenter get() {  
    return MembersInjectors.injectMembers(
        vocDetailPresenterMembersInjector,
        new VocDetailPresenter(
            vocProvider.get(),
            rateVocProvider.get(),
            updateVocProvider.get(),
            vocDetailViewProvider.get(),
            subscriptionsProvider.get()));
  }

  /**
   * Static entry point that returns the same kind of factory as the constructor; no dependency is
   * fetched until get runs.
   */
  public static Factory<VocDetailPresenter> create(
      MembersInjector<VocDetailPresenter> vocDetailPresenterMembersInjector,
      Provider<VOC> vocProvider,
      Provider<RateVoc> rateVocProvider,
      Provider<UpdateVoc> updateVocProvider,
      Provider<VocDetailContract.View> vocDetailViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {  
    return new VocDetailPresenter_Factory(
        vocDetailPresenterMembersInjector,
        vocProvider,
        rateVocProvider,
        updateVocProvider,
        vocDetailViewProvider,
        subscriptionsProvider);
  }
}
