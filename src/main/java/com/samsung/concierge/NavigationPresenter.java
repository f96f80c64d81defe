/*
 * Lets a presenter hand out the Navigation object it uses.
 */
package com.samsung.concierge;

public interface NavigationPresenter {
    Navigation navigation();
}
