/*
 * Builds TreatDetailPresenter instances for dependency injection. The constructor stores one
 * MembersInjector and fifteen Providers, one for each presenter constructor argument. get pulls a
 * value from every provider in constructor-parameter order, constructs the presenter, and then
 * hands it to the members injector, so member injection runs only after construction. Nothing is
 * cached, so each get call yields a new presenter built from whatever the providers return at that
 * moment.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.treats.domain.usecase.GetRelatedDealUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;
import com.samsung.concierge.treats.domain.usecase.PostDisLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatDetailViewCountUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatRedeemStatusUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatStartRedeemUseCase;
import com.samsung.concierge.treats.domain.usecase.PutTreatConfirmRedeemUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TreatDetailPresenter_Factory implements Factory<TreatDetailPresenter> {
    /**
     * Receives every presenter that get constructs, so any injectable fields or methods on
     * TreatDetailPresenter are filled after its constructor has finished.
     */
    private final MembersInjector<TreatDetailPresenter> treatDetailPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<Navigation> navigationProvider;
    private final Provider<TreatDetailContract.View> viewProvider;
    /**
     * The deal id and the slug on the next line are both passed straight into the presenter. get
     * applies no null check to either value.
     */
    private final Provider<Long> dealIdProvider;
    private final Provider<String> slugProvider;
    private final Provider<IConciergeCache> conciergeCacheProvider;
    private final Provider<ITracker> trackerProvider;
    private final Provider<GetTreatDetailUseCase> getTreatDetailUseCaseProvider;
    private final Provider<PostTreatDetailViewCountUseCase> viewCountUseCaseProvider;
    private final Provider<GetRelatedDealUseCase> getRelatedDealUseCaseProvider;
    private final Provider<PostLikeUseCase> postLikeUseCaseProvider;
    private final Provider<PostDisLikeUseCase> postDisLikeUseCaseProvider;
    private final Provider<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseProvider;
    private final Provider<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseProvider;
    private final Provider<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseProvider;

    /**
     * Each argument is asserted non-null before it is stored. Asserts run only when assertions are
     * enabled, so otherwise a null provider shows up later as a NullPointerException inside get.
     */
    public TreatDetailPresenter_Factory(MembersInjector<TreatDetailPresenter> treatDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<Navigation> navigationProvider, Provider<TreatDetailContract.View> viewProvider, Provider<Long> dealIdProvider, Provider<String> slugProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<ITracker> trackerProvider, Provider<GetTreatDetailUseCase> getTreatDetailUseCaseProvider, Provider<PostTreatDetailViewCountUseCase> viewCountUseCaseProvider, Provider<GetRelatedDealUseCase> getRelatedDealUseCaseProvider, Provider<PostLikeUseCase> postLikeUseCaseProvider, Provider<PostDisLikeUseCase> postDisLikeUseCaseProvider, Provider<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseProvider, Provider<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseProvider, Provider<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseProvider) {
        assert treatDetailPresenterMembersInjector != null;
        this.treatDetailPresenterMembersInjector = treatDetailPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dealIdProvider != null;
        this.dealIdProvider = dealIdProvider;
        assert slugProvider != null;
        this.slugProvider = slugProvider;
        assert conciergeCacheProvider != null;
        this.conciergeCacheProvider = conciergeCacheProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert getTreatDetailUseCaseProvider != null;
        this.getTreatDetailUseCaseProvider = getTreatDetailUseCaseProvider;
        assert viewCountUseCaseProvider != null;
        this.viewCountUseCaseProvider = viewCountUseCaseProvider;
        assert getRelatedDealUseCaseProvider != null;
        this.getRelatedDealUseCaseProvider = getRelatedDealUseCaseProvider;
        assert postLikeUseCaseProvider != null;
        this.postLikeUseCaseProvider = postLikeUseCaseProvider;
        assert postDisLikeUseCaseProvider != null;
        this.postDisLikeUseCaseProvider = postDisLikeUseCaseProvider;
        assert postTreatRedeemStatusUseCaseProvider != null;
        this.postTreatRedeemStatusUseCaseProvider = postTreatRedeemStatusUseCaseProvider;
        assert postTreatStartRedeemUseCaseProvider != null;
        this.postTreatStartRedeemUseCaseProvider = postTreatStartRedeemUseCaseProvider;
        assert putTreatConfirmRedeemUseCaseProvider != null;
        this.putTreatConfirmRedeemUseCaseProvider = putTreatConfirmRedeemUseCaseProvider;
    }

    @Override
    public TreatDetailPresenter get() {
        // Arguments are evaluated left to right, so the providers are called in the order of the
        // parameter list. Any provider with side effects runs in that sequence. injectMembers then
        // applies the members injector to the new presenter and returns that same instance.
        return MembersInjectors.injectMembers(treatDetailPresenterMembersInjector, new TreatDetailPresenter(contextProvider.get(), navigationProvider.get(), viewProvider.get(), dealIdProvider.get(), slugProvider.get(), conciergeCacheProvider.get(), trackerProvider.get(), getTreatDetailUseCaseProvider.get(), viewCountUseCaseProvider.get(), getRelatedDealUseCaseProvider.get(), postLikeUseCaseProvider.get(), postDisLikeUseCaseProvider.get(), postTreatRedeemStatusUseCaseProvider.get(), postTreatStartRedeemUseCaseProvider.get(), putTreatConfirmRedeemUseCaseProvider.get()));
    }

    /**
     * Static entry point that wraps the same sixteen arguments in a new factory. Callers keep the
     * returned Factory and call get whenever they need a presenter.
     */
    public static Factory<TreatDetailPresenter> create(MembersInjector<TreatDetailPresenter> treatDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<Navigation> navigationProvider, Provider<TreatDetailContract.View> viewProvider, Provider<Long> dealIdProvider, Provider<String> slugProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<ITracker> trackerProvider, Provider<GetTreatDetailUseCase> getTreatDetailUseCaseProvider, Provider<PostTreatDetailViewCountUseCase> viewCountUseCaseProvider, Provider<GetRelatedDealUseCase> getRelatedDealUseCaseProvider, Provider<PostLikeUseCase> postLikeUseCaseProvider, Provider<PostDisLikeUseCase> postDisLikeUseCaseProvider, Provider<PostTreatRedeemStatusUseCase> postTreatRedeemStatusUseCaseProvider, Provider<PostTreatStartRedeemUseCase> postTreatStartRedeemUseCaseProvider, Provider<PutTreatConfirmRedeemUseCase> putTreatConfirmRedeemUseCaseProvider) {
        return new TreatDetailPresenter_Factory(treatDetailPresenterMembersInjector, contextProvider, navigationProvider, viewProvider, dealIdProvider, slugProvider, conciergeCacheProvider, trackerProvider, getTreatDetailUseCaseProvider, viewCountUseCaseProvider, getRelatedDealUseCaseProvider, postLikeUseCaseProvider, postDisLikeUseCaseProvider, postTreatRedeemStatusUseCaseProvider, postTreatStartRedeemUseCaseProvider, putTreatConfirmRedeemUseCaseProvider);
    }
}
