/*
 * Creates PostLikeUseCase instances for dependency injection. get() takes a repository from the
 * provider, passes it to the package-private constructor, and then lets the members injector fill
 * any injected fields before returning the object.
 */
package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostLikeUseCase_Factory implements Factory<PostLikeUseCase> {
  private final MembersInjector<PostLikeUseCase> postLikeUseCaseMembersInjector;
  private final Provider<TreatsRepository> repositoryProvider;

  public PostLikeUseCase_Factory(
      MembersInjector<PostLikeUseCase> postLikeUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // argument is stored and fails later with a NullPointerException in get().
    assert postLikeUseCaseMembersInjector != null;
    this.postLikeUseCaseMembersInjector = postLikeUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostLikeUseCase get() {
    // Each call builds a new use case and asks the provider again, so this factory never caches an
    // instance.
    return MembersInjectors.injectMembers(
        postLikeUseCaseMembersInjector, new PostLikeUseCase(repositoryProvider.get()));
  }

  public static Factory<PostLikeUseCase> create(
      MembersInjector<PostLikeUseCase> postLikeUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {
    return new PostLikeUseCase_Factory(postLikeUseCaseMembersInjector, repositoryProvider);
  }
}
