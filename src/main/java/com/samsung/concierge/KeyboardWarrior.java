/*
 * Watches a view tree for layout changes and, after every global layout pass, posts a
 * KeyboardEvent on the simple app bus telling whether the soft keyboard looks open. An event is
 * posted on each pass, even when the state has not changed.
 */
package com.samsung.concierge;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWarrior {
    private final View mSource;

    public KeyboardWarrior(final View root) {
        mSource = root;
        mSource.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mSource.getWindowVisibleDisplayFrame(r);
                int screenHeight = mSource.getRootView().getHeight();

                // The visible frame shrinks by the space the keyboard takes. For example, a root
                // height of 1920 and a visible frame 1100 tall give 820, which is above 100, so
                // the keyboard is reported open.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                if (keypadHeight > 100) {
                    // keyboard is opened
                    RxEventBus.sAppBusSimple.post(new KeyboardEvent(true));
                } else {
                    // keyboard is closed
                    RxEventBus.sAppBusSimple.post(new KeyboardEvent(false));
                }
            }
        });
    }

    public static void bind(View root) {
        // The instance is not stored; the listener registered in the constructor stays attached to
        // the view tree observer.
        new KeyboardWarrior(root);
    }

    public static class KeyboardEvent {
        private boolean showed;

        public KeyboardEvent(boolean keyboardShowed) {
            showed = keyboardShowed;
        }

        public boolean isShowed() {
            return showed;
        }
    }
}
