/*
 * Dagger factory that builds an S3OAuthenticator by passing the provided S3OChinchillaService to
 * its constructor and then running the members injector on it, so each get() returns a new,
 * field-injected instance.
 */
package com.samsung.concierge.s3o;

import com.samsung.concierge.data.net.S3OChinchillaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class S3OAuthenticator_Factory implements Factory<S3OAuthenticator> {
  private final MembersInjector<S3OAuthenticator> s3OAuthenticatorMembersInjector;
  private final Provider<S3OChinchillaService> s3OChinchillaServiceProvider;

  public S3OAuthenticator_Factory(
      MembersInjector<S3OAuthenticator> s3OAuthenticatorMembersInjector,
      Provider<S3OChinchillaService> s3OChinchillaServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored
    // without a check.
    assert s3OAuthenticatorMembersInjector != null;
    this.s3OAuthenticatorMembersInjector = s3OAuthenticatorMembersInjector;
    assert s3OChinchillaServiceProvider != null;
    this.s3OChinchillaServiceProvider = s3OChinchillaServiceProvider;
  }

  @Override
  public S3OAuthenticator get() {
    // The constructor must run first because member injection needs an existing instance.
    return MembersInjectors.injectMembers(
        s3OAuthenticatorMembersInjector, new S3OAuthenticator(s3OChinchillaServiceProvider.get()));
  }

  public static Factory<S3OAuthenticator> create(
      MembersInjector<S3OAuthenticator> s3OAuthenticatorMembersInjector,
      Provider<S3OChinchillaService> s3OChinchillaServiceProvider) {
    return new S3OAuthenticator_Factory(s3OAuthenticatorMembersInjector, s3OChinchillaServiceProvider);
  }
}
