/*
 * Contract for a view that receives its presenter, typed as T.
 */
package com.samsung.concierge;

/**
 * BaseView interface
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
