/*
 * Declares the single injection entry point for PrivilegeDetailActivity.
 */
package com.samsung.concierge.rewards.privilegedetail;

public interface PrivilegeDetailComponent {
    void inject(PrivilegeDetailActivity privilegeDetailActivity);
}
