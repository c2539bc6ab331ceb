package com.shuyu.gsyvideoplayer_aliplay;

public final class R {
    public static final class string {
        public static final int ijkplayer_dummy = 2131820648;

        private string() {
        }
    }

    private R() {
    }
}
