// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plain stand-in for a player (no decoding), only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }
}
