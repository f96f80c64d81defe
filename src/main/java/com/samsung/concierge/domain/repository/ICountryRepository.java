/*
 * Contract for the two country-list sources used by GetCountries.
 */
package com.samsung.concierge.domain.repository;

import java.util.List;

import rx.Observable;

public interface ICountryRepository {

    Observable<List<String>> countries();

    Observable<List<String>> myssCountries();

}
