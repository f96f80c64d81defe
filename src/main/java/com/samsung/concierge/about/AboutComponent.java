/*
 * Injector entry point that fills an AboutActivity's dependencies.
 */
package com.samsung.concierge.about;

public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
