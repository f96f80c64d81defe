package com.samsung.concierge.main;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Base of the detail fragments. While mAnimateTransition is false the fragment's enter and exit
 * animations are skipped.
 */
public class BaseFragment extends Fragment {

    protected boolean mAnimateTransition = true;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!mAnimateTransition && nextAnim != 0) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
