/*
 * Stand-in for rxlifecycle's ActivityEvent (com.trello:rxlifecycle 0.6.1). The served 0.6.1 needs
 * rx.Completable.CompletableTransformer, which only RxJava 1.1 has, while the app needs RxJava 1.2+
 * (rx.Emitter); no served version has both, so this small replacement stands in for it.
 */
package com.trello.rxlifecycle;

/**
 * The lifecycle events of an activity, in the order they occur.
 */
public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
