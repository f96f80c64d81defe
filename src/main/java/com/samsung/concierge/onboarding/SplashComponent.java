package com.samsung.concierge.onboarding;

/**
 * Declares one entry point that fills a SplashActivity's injected fields.
 */
public interface SplashComponent {

    void inject(SplashActivity splashActivity);
}
