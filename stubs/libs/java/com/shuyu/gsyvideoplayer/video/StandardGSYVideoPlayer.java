// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A player view without decoding: a thumb container, a top bar (back, title) and a fullscreen button, built in code.
 * startPlayLogic "plays" by running a clock from the seek position; the full-window copy shares the origin's clock.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private FrameLayout mThumbContainer;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;

    private String mUrl;
    private String mTitle;
    private long mSeekOnStart;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    private boolean mStarted;
    private boolean mPlaying;
    private long mPosition;
    private long mResumedAt;

    private StandardGSYVideoPlayer mOrigin;     // set on a full-window copy
    private StandardGSYVideoPlayer mFullPlayer; // set on the origin while its copy is shown
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        top.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    // ---- what GSYVideoOptionBuilder.build applies ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cacheWithPlay flag is ignored in this stub, while GSYVideoPlayer uses it to cache
        // the stream to disk as it plays.
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getPlayUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    // ---- playback clock ----

    private StandardGSYVideoPlayer origin() {
        return mOrigin != null ? mOrigin : this;
    }

    /** Starts the clock at the seek position and posts onPrepared(url, title, player) on the main thread. */
    public void startPlayLogic() {
        final StandardGSYVideoPlayer p = origin();
        p.mStarted = true;
        p.mPlaying = true;
        p.mPosition = p.mSeekOnStart;
        p.mResumedAt = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (p.mStarted && p.mVideoAllCallBack != null) p.mVideoAllCallBack.onPrepared(p.mUrl, p.mTitle, p);
        });
    }

    /** The full-window copy while it is shown, else this player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        StandardGSYVideoPlayer p = origin();
        return p.mFullPlayer != null ? p.mFullPlayer : p;
    }

    public void onVideoResume(boolean seek) {
        // The seek argument is ignored, and the clock simply restarts from the paused position,
        // unlike GSYVideoPlayer, where true seeks back to the position saved at pause.
        StandardGSYVideoPlayer p = origin();
        if (p.mStarted && !p.mPlaying) {
            p.mPlaying = true;
            p.mResumedAt = SystemClock.uptimeMillis();
        }
    }

    public void onVideoPause() {
        StandardGSYVideoPlayer p = origin();
        if (p.mPlaying) {
            p.mPosition = p.getCurrentPositionWhenPlaying();
            p.mPlaying = false;
        }
    }

    public void release() {
        onVideoPause();
        origin().mStarted = false;
    }

    public boolean isPlaying() {
        return origin().mPlaying;
    }

    /** Milliseconds: the seek position plus the time played, frozen while paused. */
    public long getCurrentPositionWhenPlaying() {
        StandardGSYVideoPlayer p = origin();
        return p.mPlaying ? p.mPosition + (SystemClock.uptimeMillis() - p.mResumedAt) : p.mPosition;
    }

    // ---- window fullscreen ----

    /** Adds a full-window copy of this player to the activity's content view and returns it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        StandardGSYVideoPlayer p = origin();
        if (p.mFullPlayer != null) return p.mFullPlayer;
        final Activity activity = scanForActivity(context);
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View stale = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (stale != null && stale.getParent() instanceof ViewGroup) ((ViewGroup) stale.getParent()).removeView(stale);

        StandardGSYVideoPlayer full = newCopy(activity);
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.mOrigin = p;
        full.setUp(p.mUrl, false, p.mTitle);
        full.mVideoAllCallBack = p.mVideoAllCallBack;
        full.mLockClickListener = p.mLockClickListener;
        full.mHidActionBar = actionBar;
        full.mHidStatusBar = statusBar;
        View.OnClickListener quit = v -> GSYVideoManager.backFromWindowFull(activity);
        full.mBackButton.setOnClickListener(quit);
        full.mFullscreenButton.setOnClickListener(quit);
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar bar = actionBar ? supportActionBar(activity) : null;
        if (bar != null) bar.hide();
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        p.mFullPlayer = full;
        if (p.mVideoAllCallBack != null) p.mVideoAllCallBack.onEnterFullscreen(p.mUrl, p.mTitle, full);
        return full;
    }

    /** Removes this full-window copy, restores the bars and reports onQuitFullscreen(url, title, origin player). */
    public void clearFullscreenLayout() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        Activity activity = scanForActivity(getContext());
        if (activity != null && mHidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar bar = activity != null && mHidActionBar ? supportActionBar(activity) : null;
        if (bar != null) bar.show();
        StandardGSYVideoPlayer p = origin();
        if (p.mFullPlayer == this) p.mFullPlayer = null;
        if (p.mVideoAllCallBack != null) p.mVideoAllCallBack.onQuitFullscreen(p.mUrl, p.mTitle, p);
    }

    /** Landscape enters window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is not used in this stub, and only the new orientation
        // decides; GSYVideoPlayer uses it when returning from fullscreen.
        StandardGSYVideoPlayer p = origin();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (p.mFullPlayer == null) p.startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (p.mFullPlayer != null) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    private StandardGSYVideoPlayer newCopy(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            return new StandardGSYVideoPlayer(context);
        }
    }

    private static ActionBar supportActionBar(Activity activity) {
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
