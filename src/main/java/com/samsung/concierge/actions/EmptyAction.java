/*
 * A no-op action whose execute does nothing and whose label is empty.
 */
package com.samsung.concierge.actions;

public class EmptyAction implements IAction {
    @Override
    public void execute() {
        // Do nothing.
    }

    @Override
    public String text() {
        return "";
    }
}
