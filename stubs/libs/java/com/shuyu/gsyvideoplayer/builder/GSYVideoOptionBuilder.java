// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Collects the options; build(player) applies url, title, seek position, callbacks and thumb. */
public class GSYVideoOptionBuilder {
    private View mThumbImageView;
    private boolean mRotateViewAuto = true;
    private int mDismissControlTime = 2500;
    private long mSeekOnStart;
    private boolean mIsTouchWiget = true;
    private boolean mLockLand;
    private boolean mAutoFullWithSize;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;
    private String mUrl;
    private boolean mCacheWithPlay;
    private String mVideoTitle;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
        return this;
    }

    public GSYVideoOptionBuilder setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
        return this;
    }

    /**
     * Only the thumb, url, cache flag, title, seek position, callback and lock listener reach the
     * player; the rotation, dismiss time, touch, lock-land, auto-full-size, full-screen animation
     * and lock-full options are stored but dropped, whereas GSYVideoPlayer's build applies them
     * all.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (mThumbImageView != null) player.setThumbImageView(mThumbImageView);
        player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
        player.setSeekOnStart(mSeekOnStart);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setLockClickListener(mLockClickListener);
    }
}
