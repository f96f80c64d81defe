/*
 * Declares a single entry point that injects an EditProfileActivity's dependencies.
 */
package com.samsung.concierge.more.editprofile;

public interface EditProfileComponent {
    void inject(EditProfileActivity editProfileActivity);
}
