/*
 * Binds ICountryRepository to CountryRepository by returning the given instance unchanged.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.domain.repository.CountryRepository;
import com.samsung.concierge.domain.repository.ICountryRepository;

public class CountryModule {

    public ICountryRepository provideCountryRepository(CountryRepository countryRepository){
        return countryRepository;
    }
}
