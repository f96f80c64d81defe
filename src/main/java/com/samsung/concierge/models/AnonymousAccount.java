/*
 * Carries the username and password of an anonymous account, and its flag is always true because
 * the only constructor sets it so.
 */
package com.samsung.concierge.models;

public class AnonymousAccount {

    private final String username;
    private final String password;
    private final boolean is_anonymous_user;

    public AnonymousAccount(String username, String password) {
        this.username = username;
        this.password = password;
        // No constructor accepts the flag, so no instance can report false.
        this.is_anonymous_user = true;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return password;
    }

    public boolean is_anonymous_user() {
        return is_anonymous_user;
    }

    /**
     * The output includes the password in plain text.
     */
    @Override
    public String toString() {
        return "AnonymousAccount{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", is_anonymous_user='" + is_anonymous_user + '\'' +
                '}';
    }
}
