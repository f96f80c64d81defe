/*
 * Supplies the slug string from a TreatDetailPresenterModule to the injection graph. Each get call
 * asks the module's provideSlug again and rejects a null result.
 */
package com.samsung.concierge.treats.treatsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatDetailPresenterModule_ProvideSlugFactory implements Factory<String> {
    private final TreatDetailPresenterModule module;

    public TreatDetailPresenterModule_ProvideSlugFactory(TreatDetailPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        // If provideSlug returns null, checkNotNull throws a NullPointerException with this
        // message, so the presenter never receives a null slug.
        return Preconditions.checkNotNull(module.provideSlug(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(TreatDetailPresenterModule module) {
        return new TreatDetailPresenterModule_ProvideSlugFactory(module);
    }
}
