/*
 * Fills the two injected presenter fields of a PortsFragment from the providers it was built with.
 * injectMembers assigns them directly, which works because the fields are package-private and in
 * the same package.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.diagnostic.presentation.presenter.HeadphonePresenter;
import com.samsung.concierge.diagnostic.presentation.presenter.UsbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortsFragment_MembersInjector implements MembersInjector<PortsFragment> {
    private final Provider<UsbPresenter> usbPresenterProvider;
    private final Provider<HeadphonePresenter> headphonePresenterProvider;

    public PortsFragment_MembersInjector(Provider<UsbPresenter> usbPresenterProvider, Provider<HeadphonePresenter> headphonePresenterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get.
        assert usbPresenterProvider != null;
        this.usbPresenterProvider = usbPresenterProvider;
        assert headphonePresenterProvider != null;
        this.headphonePresenterProvider = headphonePresenterProvider;
    }

    public static MembersInjector<PortsFragment> create(Provider<UsbPresenter> usbPresenterProvider, Provider<HeadphonePresenter> headphonePresenterProvider) {
        return new PortsFragment_MembersInjector(usbPresenterProvider, headphonePresenterProvider);
    }

    @Override
    public void injectMembers(PortsFragment instance) {
        // A null target fails fast with a message instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so whether two fragments share a presenter
            // depends on the provider's scoping.
            instance.usbPresenter = this.usbPresenterProvider.get();
            instance.headphonePresenter = this.headphonePresenterProvider.get();
        }
    }
}
