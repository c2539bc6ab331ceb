// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; objects are (title, player). */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);
}
