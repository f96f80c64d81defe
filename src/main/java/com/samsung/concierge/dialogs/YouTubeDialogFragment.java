/*
 * Plays a YouTube video in a dialog. newInstance extracts the video id from the tip's action URL
 * and stores it in the arguments. onViewCreated finds the player fragment in the inflated layout
 * and initializes it with the app's API key, and onInitializationSuccess then loads the stored id.
 * On dismiss the player fragment is removed from the fragment manager.
 */
package com.samsung.concierge.dialogs;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.samsung.concierge.R;
import com.samsung.concierge.models.CmsTip;

import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubeDialogFragment extends DialogFragment implements YouTubePlayer.OnInitializedListener {

    /**
     * Caches the compiled pattern for reuse; the soft reference may be cleared under memory
     * pressure, and getYoutubePattern then compiles it again.
     */
    private static SoftReference<Pattern> sYoutubePatternRef;
    private YouTubePlayerFragment mYoutubeFragment;

    public static YouTubeDialogFragment newInstance(CmsTip tip) {
        final YouTubeDialogFragment frag = new YouTubeDialogFragment();
        final String videoId = frag.parseYoutubeVideoId(tip.action_url);

        final Bundle args = new Bundle(1);
        // The "mTip" key holds the parsed video id, not the tip itself.
        args.putString("mTip", videoId);
        frag.setArguments(args);
        return frag;
    }

    private static Pattern getYoutubePattern() {
        Pattern pattern;
        if (sYoutubePatternRef == null) {
            pattern = null;
        } else {
            pattern = sYoutubePatternRef.get();
        }
        if (pattern == null) {
            pattern = Pattern.compile("(?:http(s?)://)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\n]+)", Pattern.CASE_INSENSITIVE);
            sYoutubePatternRef = new SoftReference<>(pattern);
        }
        return pattern;
    }

    String parseYoutubeVideoId(String extra) {
        String videoId = extra;

        final Matcher matcher = getYoutubePattern().matcher(videoId);
        // Input with no match, such as a bare id, is returned unchanged.
        if (matcher.find()) {
            videoId = matcher.group(2);
        }
        return videoId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Color 0 is fully transparent, so only the layout content is visible.
        final ColorDrawable colorDrawable = new ColorDrawable(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);

        final String apiKey = view.getContext().getString(R.string.api_key_youtube);
        // Found through getFragmentManager, the same manager onDismiss later uses to remove it.
        mYoutubeFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.frg_youtube_video);
        mYoutubeFragment.initialize(apiKey, this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentManager fragmentManager = getFragmentManager();
        // The manager is null once the fragment is detached, and the removal is skipped then.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(mYoutubeFragment).commit();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        final String videoId = getArguments().getString("mTip");
        // With an empty or null id, no video is loaded and the initialized player stays idle.
        if (!TextUtils.isEmpty(videoId)) {
            youTubePlayer.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }
}
