package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube player API's YouTubePlayerFragment (video player, not rebuilt): a
 * fragment that initializes at once with a player that shows the id of the video it was asked
 * to load; it plays nothing.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView mView;
    private String mVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = new TextView(inflater.getContext());
        mView.setText(mVideoId);
        return mView;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, videoId -> {
            mVideoId = videoId;
            if (mView != null) {
                mView.setText(videoId);
            }
        }, false);
    }
}
