/*
 * Holds one error string. The empty constructor leaves it null until it is assigned.
 */
package com.samsung.concierge.models;

public class ErrorResponse {
    public ErrorResponse() {
    }

    public String error;
}
