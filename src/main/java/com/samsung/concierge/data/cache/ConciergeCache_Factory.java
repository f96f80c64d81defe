/*
 * Dagger factory that builds a new ConciergeCache on each get() and runs it through the supplied
 * members injector before returning it. create wraps an injector in a new factory.
 */
package com.samsung.concierge.data.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConciergeCache_Factory implements Factory<ConciergeCache> {
  private final MembersInjector<ConciergeCache> conciergeCacheMembersInjector;

  public ConciergeCache_Factory(MembersInjector<ConciergeCache> conciergeCacheMembersInjector) {  
    // The assert only runs when assertions are enabled. Otherwise a null injector is stored and
    // only fails when it is used.
    assert conciergeCacheMembersInjector != null;
    this.conciergeCacheMembersInjector = conciergeCacheMembersInjector;
  }

  @Override
  public ConciergeCache get() {  
    return MembersInjectors.injectMembers(conciergeCacheMembersInjector, new ConciergeCache());
  }

  public static Factory<ConciergeCache> create(MembersInjector<ConciergeCache> conciergeCacheMembersInjector) {  
    return new ConciergeCache_Factory(conciergeCacheMembersInjector);
  }
}
