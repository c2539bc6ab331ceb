// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Records the rotation state only; it neither listens to the sensor nor rotates the activity. */
public class OrientationUtils {
    private final Activity mActivity;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private boolean mEnable = true;
    private boolean mLandscape;
    private boolean mReleased;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Flips between portrait and landscape. */
    public void resolveByClick() {
        mLandscape = !mLandscape;
    }

    /** Back to portrait; returns the delay (ms) a caller should wait, 0 here as nothing rotates. */
    public int backToProtVideo() {
        mLandscape = false;
        return 0;
    }

    public boolean isLandscape() {
        return mLandscape;
    }

    public void releaseListener() {
        mReleased = true;
    }
}
