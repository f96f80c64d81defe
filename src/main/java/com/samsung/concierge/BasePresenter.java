/*
 * Presenter contract with a paired subscribe and unsubscribe call.
 */
package com.samsung.concierge;

public interface BasePresenter {
    void subscribe();
    void unsubscribe();
}
