/*
 * A runnable user action paired with the label shown for it.
 */
package com.samsung.concierge.actions;

public interface IAction {
    void execute();

    String text();
}
