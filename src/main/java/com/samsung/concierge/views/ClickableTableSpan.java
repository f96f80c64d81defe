package com.samsung.concierge.views;

import android.text.style.ClickableSpan;

/**
 * Our custom ClickableSpan for table elements.
 */

public abstract class ClickableTableSpan extends ClickableSpan {
    protected String tableHtml;

    /**
     * All subclasses must implement.
     */
    public abstract ClickableTableSpan newInstance();

    /**
     * Stored as given for subclasses to read when clicked.
     */
    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }
}
