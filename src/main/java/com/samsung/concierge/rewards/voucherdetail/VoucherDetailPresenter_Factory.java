/*
 * Builds VoucherDetailPresenter objects for the dependency graph. Each get call pulls one value
 * from each of the eight providers, passes them to the presenter's constructor in a fixed order,
 * and then hands the new object to the members injector before returning it. The providers are set
 * once at construction and never replaced, so the factory keeps no per-call state. create is a
 * static route to the same constructor.
 */
package com.samsung.concierge.rewards.voucherdetail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.domain.usecase.GenerateCodeUseCase;
import com.samsung.concierge.rewards.domain.usecase.RedeemVoucherUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherDetailPresenter_Factory implements Factory<VoucherDetailPresenter> {
  /**
   * Runs only after the constructor returns, so members it injects are not yet set while the
   * presenter's constructor executes.
   */
  private final MembersInjector<VoucherDetailPresenter> voucherDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  /**
   * Supplies the view the presenter drives; like every other provider here, it is asked again on
   * each get.
   */
  private final Provider<VoucherDetailContract.View> viewProvider;

  private final Provider<Voucher> voucherProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<ITracker> trackerProvider;

  private final Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider;

  private final Provider<GenerateCodeUseCase> generateCodeUseCaseProvider;

  public VoucherDetailPresenter_Factory(
      MembersInjector<VoucherDetailPresenter> voucherDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<VoucherDetailContract.View> viewProvider,
      Provider<Voucher> voucherProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<ITracker> trackerProvider,
      Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider,
      Provider<GenerateCodeUseCase> generateCodeUseCaseProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider shows up as a NullPointerException on the first get.
    assert voucherDetailPresenterMembersInjector != null;
    this.voucherDetailPresenterMembersInjector = voucherDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert voucherProvider != null;
    this.voucherProvider = voucherProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert redeemVoucherUseCaseProvider != null;
    this.redeemVoucherUseCaseProvider = redeemVoucherUseCaseProvider;
    assert generateCodeUseCaseProvider != null;
    this.generateCodeUseCaseProvider = generateCodeUseCaseProvider;
  }

  @Override
  public VoucherDetailPresenter get() {
    // Each provider's get runs once per presenter built, so a provider that does not scope its
    // value gives every presenter fresh dependencies.
    return MembersInjectors.injectMembers(
        voucherDetailPresenterMembersInjector,
        new VoucherDetailPresenter(
            contextProvider.get(),
            navigationProvider.get(),
            viewProvider.get(),
            voucherProvider.get(),
            conciergeCacheProvider.get(),
            trackerProvider.get(),
            redeemVoucherUseCaseProvider.get(),
            generateCodeUseCaseProvider.get()));
  }

  /**
   * Static entry point equal to the constructor; it returns the factory typed only as Factory, so
   * callers see nothing but get.
   */
  public static Factory<VoucherDetailPresenter> create(
      MembersInjector<VoucherDetailPresenter> voucherDetailPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<VoucherDetailContract.View> viewProvider,
      Provider<Voucher> voucherProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<ITracker> trackerProvider,
      Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider,
      Provider<GenerateCodeUseCase> generateCodeUseCaseProvider) {
    return new VoucherDetailPresenter_Factory(
        voucherDetailPresenterMembersInjector,
        contextProvider,
        navigationProvider,
        viewProvider,
        voucherProvider,
        conciergeCacheProvider,
        trackerProvider,
        redeemVoucherUseCaseProvider,
        generateCodeUseCaseProvider);
  }
}
