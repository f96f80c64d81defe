/*
 * Dagger MembersInjector that fills ChinchillaAuthFragment's IS3OAuthenticator field from a
 * Provider. The create factory builds it, and injectMembers rejects a null fragment with a
 * NullPointerException. The provider is called once per injection, so the provider's own scoping
 * decides whether fragments share one authenticator.
 */
package com.samsung.concierge.fragments;

import com.samsung.concierge.s3o.IS3OAuthenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChinchillaAuthFragment_MembersInjector
    implements MembersInjector<ChinchillaAuthFragment> {
  private final Provider<IS3OAuthenticator> mS3OAuthenticatorProvider;

  public ChinchillaAuthFragment_MembersInjector(
      Provider<IS3OAuthenticator> mS3OAuthenticatorProvider) {
    assert mS3OAuthenticatorProvider != null;
    this.mS3OAuthenticatorProvider = mS3OAuthenticatorProvider;
  }

  @Override
  public void injectMembers(ChinchillaAuthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mS3OAuthenticator = mS3OAuthenticatorProvider.get();
  }

  public static MembersInjector<ChinchillaAuthFragment> create(
      Provider<IS3OAuthenticator> mS3OAuthenticatorProvider) {
    return new ChinchillaAuthFragment_MembersInjector(mS3OAuthenticatorProvider);
  }
}
