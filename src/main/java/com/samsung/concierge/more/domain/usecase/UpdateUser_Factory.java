/*
 * Creates UpdateUser for dependency injection. get builds the use case with a repository from the
 * provider, then runs the members injector over it and returns that object. create wraps the two
 * arguments in a new factory; the asserts reject null arguments only while Java assertions are
 * enabled.
 */
package com.samsung.concierge.more.domain.usecase;

import com.samsung.concierge.more.data.datasource.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateUser_Factory implements Factory<UpdateUser> {
  private final MembersInjector<UpdateUser> updateUserMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUser_Factory(
      MembersInjector<UpdateUser> updateUserMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    assert updateUserMembersInjector != null;
    this.updateUserMembersInjector = updateUserMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUser get() {
    // A new UpdateUser is built on every get, and members are injected after construction.
    return MembersInjectors.injectMembers(
        updateUserMembersInjector, new UpdateUser(userRepositoryProvider.get()));
  }

  public static Factory<UpdateUser> create(
      MembersInjector<UpdateUser> updateUserMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUser_Factory(updateUserMembersInjector, userRepositoryProvider);
  }
}
