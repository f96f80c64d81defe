/*
 * Dagger component contract that injects dependencies into a ParseDeepLinkActivity.
 */
package com.samsung.concierge.deeplink;

public interface ParseDeepLinkComponent {

  void inject(ParseDeepLinkActivity parseDeepLinkActivity);

}
