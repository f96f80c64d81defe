/*
 * Creates UpdateProfileImage for dependency injection from a members injector and a UserRepository
 * provider. get builds the use case with a repository taken from the provider on that call, then
 * applies the members injector to the new object and returns it. create is the static way to make
 * the factory; the asserts check the arguments for null only when Java assertions are enabled.
 */
package com.samsung.concierge.more.domain.usecase;

import com.samsung.concierge.more.data.datasource.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateProfileImage_Factory implements Factory<UpdateProfileImage> {
  private final MembersInjector<UpdateProfileImage> updateProfileImageMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateProfileImage_Factory(
      MembersInjector<UpdateProfileImage> updateProfileImageMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    assert updateProfileImageMembersInjector != null;
    this.updateProfileImageMembersInjector = updateProfileImageMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateProfileImage get() {
    // Each get makes a new use case, and member injection runs only after the constructor has set
    // the repository.
    return MembersInjectors.injectMembers(
        updateProfileImageMembersInjector,
        new UpdateProfileImage(userRepositoryProvider.get()));
  }

  public static Factory<UpdateProfileImage> create(
      MembersInjector<UpdateProfileImage> updateProfileImageMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateProfileImage_Factory(updateProfileImageMembersInjector, userRepositoryProvider);
  }
}
