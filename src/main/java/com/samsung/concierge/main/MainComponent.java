/*
 * Declares the single entry point that fills a MainActivity's fields.
 */
package com.samsung.concierge.main;

public interface MainComponent {
     void inject(MainActivity activity);
}
