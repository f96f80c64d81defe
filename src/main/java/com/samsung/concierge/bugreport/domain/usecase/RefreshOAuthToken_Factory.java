/*
 * Creates RefreshOAuthToken instances for dependency injection. Each get call takes a repository
 * and a cache from their providers and constructs a new use case, then passes it to the members
 * injector before returning it. Every construction resets RefreshOAuthToken's static cache field,
 * so RequestValues reads the cache from the most recent get.
 */
package com.samsung.concierge.bugreport.domain.usecase;

import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefreshOAuthToken_Factory implements Factory<RefreshOAuthToken> {
  private final MembersInjector<RefreshOAuthToken> refreshOAuthTokenMembersInjector;
  private final Provider<BugReportRepository> bugReportRepositoryProvider;
  private final Provider<IConciergeCache> conciergeCacheProvider;

  public RefreshOAuthToken_Factory(
      MembersInjector<RefreshOAuthToken> refreshOAuthTokenMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in get.
    assert refreshOAuthTokenMembersInjector != null;
    this.refreshOAuthTokenMembersInjector = refreshOAuthTokenMembersInjector;
    assert bugReportRepositoryProvider != null;
    this.bugReportRepositoryProvider = bugReportRepositoryProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
  }

  @Override
  public RefreshOAuthToken get() {
    // Constructor injection comes first, then the members injector fills any injected fields or
    // methods on the finished object.
    return MembersInjectors.injectMembers(
        refreshOAuthTokenMembersInjector,
        new RefreshOAuthToken(
            bugReportRepositoryProvider.get(), conciergeCacheProvider.get()));
  }

  /**
   * Static entry point with the same effect as calling the constructor directly.
   */
  public static Factory<RefreshOAuthToken> create(
      MembersInjector<RefreshOAuthToken> refreshOAuthTokenMembersInjector,
      Provider<BugReportRepository> bugReportRepositoryProvider,
      Provider<IConciergeCache> conciergeCacheProvider) {
    return new RefreshOAuthToken_Factory(
        refreshOAuthTokenMembersInjector, bugReportRepositoryProvider, conciergeCacheProvider);
  }
}
