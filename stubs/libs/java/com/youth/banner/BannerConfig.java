// Stand-in for Banner 1.x (com.youth.banner): small working replacement, only the members this app calls.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {
    /** Indicator gravity: centred. */
    public static final int CENTER = Gravity.CENTER;

    private BannerConfig() {
    }
}
