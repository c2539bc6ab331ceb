// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    /** View id of the full-window player copy added to the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private GSYVideoManager() {
    }

    /** Closes the full-window player of the context's activity; false if none was shown. */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        View content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(full instanceof StandardGSYVideoPlayer)) return false;
        ((StandardGSYVideoPlayer) full).clearFullscreenLayout();
        return true;
    }
}
