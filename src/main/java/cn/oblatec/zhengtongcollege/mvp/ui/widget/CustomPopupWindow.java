package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable, full-width popup whose content is inflated from a layout. The caller shows it
 * (showAsDropDown) below the anchor it chooses.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(Context context, View anchor, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * true: a touch outside closes the popup; false: outside touches do not close it.
     */
    public void clickOutSideClose(boolean close) {
        setOutsideTouchable(close);
        setBackgroundDrawable(close ? new ColorDrawable(Color.TRANSPARENT) : null);
    }

    public View getView() {
        return getContentView();
    }
}
