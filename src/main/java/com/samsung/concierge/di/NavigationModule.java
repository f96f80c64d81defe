/*
 * Supplies a Navigator, constructing a new one on every call.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.presentation.navigation.Navigator;

public class NavigationModule {

    public Navigator provideNavigator() {
        return new Navigator();
    }

}
