package com.samsung.concierge.treats.domain.usecase;

import com.samsung.concierge.treats.data.datasource.TreatsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PostDisLikeUseCase objects for Dagger. Each get call asks the provider for a
 * TreatsRepository, constructs the use case with it, and passes the object through the members
 * injector before returning it. Both collaborators are fixed when the factory is made, and create
 * is a static shortcut for that constructor.
 */
public final  class PostDisLikeUseCase_Factory implements Factory<PostDisLikeUseCase> {
  private final MembersInjector<PostDisLikeUseCase> postDisLikeUseCaseMembersInjector;
  private final Provider<TreatsRepository> repositoryProvider;

  public PostDisLikeUseCase_Factory(
      MembersInjector<PostDisLikeUseCase> postDisLikeUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    // These null checks apply only when the runtime has assertions enabled.
    assert postDisLikeUseCaseMembersInjector != null;
    this.postDisLikeUseCaseMembersInjector = postDisLikeUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostDisLikeUseCase get() {  
    // Every call produces a new use case; sharing of the repository depends entirely on the
    // provider.
    return MembersInjectors.injectMembers(
        postDisLikeUseCaseMembersInjector,
        new PostDisLikeUseCase(repositoryProvider.get()));
  }

  public static Factory<PostDisLikeUseCase> create(
      MembersInjector<PostDisLikeUseCase> postDisLikeUseCaseMembersInjector,
      Provider<TreatsRepository> repositoryProvider) {  
    return new PostDisLikeUseCase_Factory(postDisLikeUseCaseMembersInjector, repositoryProvider);
  }
}
