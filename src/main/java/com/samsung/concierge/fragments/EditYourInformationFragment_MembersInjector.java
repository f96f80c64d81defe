/*
 * Supplies an EditYourInformationFragment with its two dependencies. create or the constructor
 * stores one Provider per dependency, and injectMembers asks each Provider for a value and writes
 * it straight into the fragment's fields.
 */
package com.samsung.concierge.fragments;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.interactors.GetProductCategories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditYourInformationFragment_MembersInjector implements MembersInjector<EditYourInformationFragment> {
  private final Provider<GetProductCategories> mGetProductCategoriesProvider;

  private final Provider<IConciergeCache> mConciergeCacheProvider;

  public EditYourInformationFragment_MembersInjector(Provider<GetProductCategories> mGetProductCategoriesProvider, Provider<IConciergeCache> mConciergeCacheProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the failure shows up later, when injectMembers calls get() on it.
    assert mGetProductCategoriesProvider != null;
    this.mGetProductCategoriesProvider = mGetProductCategoriesProvider;
    assert mConciergeCacheProvider != null;
    this.mConciergeCacheProvider = mConciergeCacheProvider;
  }

  public static MembersInjector<EditYourInformationFragment> create(Provider<GetProductCategories> mGetProductCategoriesProvider, Provider<IConciergeCache> mConciergeCacheProvider) {  
      return new EditYourInformationFragment_MembersInjector(mGetProductCategoriesProvider, mConciergeCacheProvider);
  }

  @Override
  public void injectMembers(EditYourInformationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every call, so whether two fragments share a value depends
    // on how each Provider is scoped.
    instance.mGetProductCategories = mGetProductCategoriesProvider.get();
    instance.mConciergeCache = mConciergeCacheProvider.get();
  }
}
