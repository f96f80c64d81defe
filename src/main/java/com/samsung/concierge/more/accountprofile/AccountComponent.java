/*
 * inject fills an AccountActivity's fields; it is the component's only target.
 */
package com.samsung.concierge.more.accountprofile;

public interface AccountComponent {

    void inject(AccountActivity accountActivity);
}
