/*
 * Fills the mConciergeCache field of an already constructed S3OAuthenticator from its provider;
 * the factory runs it right after calling the constructor.
 */
package com.samsung.concierge.s3o;

import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class S3OAuthenticator_MembersInjector implements MembersInjector<S3OAuthenticator> {
  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public S3OAuthenticator_MembersInjector(Provider<IConciergeCache> mConciergeCacheProvider) {
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<S3OAuthenticator> create(
      Provider<IConciergeCache> mConciergeCacheProvider) {
    return new S3OAuthenticator_MembersInjector(mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(S3OAuthenticator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances share one cache depends on
    // how it is bound.
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
