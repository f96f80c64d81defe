/*
 * Assigns the SensorsPresenter field of a SensorsFragment from the provider given at construction.
 * The field is package-private, which allows this direct write.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.diagnostic.presentation.presenter.SensorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorsFragment_MembersInjector implements MembersInjector<SensorsFragment> {
    private final Provider<SensorsPresenter> sensorsPresenterProvider;

    public SensorsFragment_MembersInjector(Provider<SensorsPresenter> sensorsPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert sensorsPresenterProvider != null;
        this.sensorsPresenterProvider = sensorsPresenterProvider;
    }

    public static MembersInjector<SensorsFragment> create(Provider<SensorsPresenter> sensorsPresenterProvider) {
        return new SensorsFragment_MembersInjector(sensorsPresenterProvider);
    }

    @Override
    public void injectMembers(SensorsFragment instance) {
        // Rejects a null target before touching any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A new get call on each injection, so sharing depends on the provider's scoping.
            instance.sensorsPresenter = this.sensorsPresenterProvider.get();
        }
    }
}
