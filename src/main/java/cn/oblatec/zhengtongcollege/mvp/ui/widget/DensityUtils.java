package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;

public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px, rounded: 290dp at density 2.0 gives 580.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
