/*
 * Creates GetUser for injection. get first builds the use case through its constructor with the
 * repository from the provider, then runs the members injector over that new object and returns
 * the injected instance. create is the static entry point that wraps both arguments; the asserts
 * reject null arguments only when assertions are enabled.
 */
package com.samsung.concierge.more.domain.usecase;

import com.samsung.concierge.more.data.datasource.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUser_Factory implements Factory<GetUser> {
  private final MembersInjector<GetUser> getUserMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUser_Factory(
      MembersInjector<GetUser> getUserMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    assert getUserMembersInjector != null;
    this.getUserMembersInjector = getUserMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Constructor injection happens first, then member injection fills any injected fields on the
    // already built object.
    return MembersInjectors.injectMembers(
        getUserMembersInjector, new GetUser(userRepositoryProvider.get()));
  }

  public static Factory<GetUser> create(
      MembersInjector<GetUser> getUserMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUser_Factory(getUserMembersInjector, userRepositoryProvider);
  }
}
