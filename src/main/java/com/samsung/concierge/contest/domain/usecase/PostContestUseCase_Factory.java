/*
 * Dagger factory that creates a new PostContestUseCase on each get(). It takes the Context and
 * HomeRepository from their providers, then passes the instance through the members injector
 * before returning it.
 */
package com.samsung.concierge.contest.domain.usecase;

import android.content.Context;

import com.samsung.concierge.home.data.datasource.HomeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostContestUseCase_Factory implements Factory<PostContestUseCase> {
  private final MembersInjector<PostContestUseCase> postContestUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public PostContestUseCase_Factory(
      MembersInjector<PostContestUseCase> postContestUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    // These null checks are Java asserts, active only with assertions enabled. Without them, a
    // null provider is stored and fails later inside get().
    assert postContestUseCaseMembersInjector != null;
    this.postContestUseCaseMembersInjector = postContestUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public PostContestUseCase get() {
    // Both providers are read on each call, context first, and every call yields a separate use
    // case object.
    return MembersInjectors.injectMembers(
        postContestUseCaseMembersInjector,
        new PostContestUseCase(contextProvider.get(), homeRepositoryProvider.get()));
  }

  /**
   * Static helper that wraps the three dependencies in a new factory, doing the same as the public
   * constructor.
   */
  public static Factory<PostContestUseCase> create(
      MembersInjector<PostContestUseCase> postContestUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new PostContestUseCase_Factory(
        postContestUseCaseMembersInjector, contextProvider, homeRepositoryProvider);
  }
}
