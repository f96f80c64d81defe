/*
 * Checked exception for an unsupported file type, always carrying a fixed message.
 */
package com.samsung.concierge;

public class UnsupportedFileTypeException extends Exception {
    public UnsupportedFileTypeException() {
        super("Unsupported file type.");
    }
}
