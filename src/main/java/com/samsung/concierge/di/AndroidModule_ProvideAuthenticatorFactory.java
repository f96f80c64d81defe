/*
 * Yields IS3OAuthenticator from a Dagger Factory. On each get() it takes an S3OAuthenticator from
 * authenticatorProvider and passes it through AndroidModule.provideAuthenticator. Whether repeated
 * calls return the same instance depends on how that provider is scoped.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.s3o.IS3OAuthenticator;
import com.samsung.concierge.s3o.S3OAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAuthenticatorFactory implements Factory<IS3OAuthenticator> {
  private final AndroidModule module;

  private final Provider<S3OAuthenticator> authenticatorProvider;

  public AndroidModule_ProvideAuthenticatorFactory(
      AndroidModule module, Provider<S3OAuthenticator> authenticatorProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null argument
    // is stored here and fails later inside get().
    assert module != null;
    this.module = module;
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public IS3OAuthenticator get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // since the module returns its argument, that happens only when the provider yields null.
    return Preconditions.checkNotNull(
        module.provideAuthenticator(authenticatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IS3OAuthenticator> create(
      AndroidModule module, Provider<S3OAuthenticator> authenticatorProvider) {
    return new AndroidModule_ProvideAuthenticatorFactory(module, authenticatorProvider);
  }
}
