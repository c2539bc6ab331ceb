/*
 * Builds one tab as a centred vertical stack of a 24dp icon above an 11sp title, and shows
 * selection by tinting both in one colour: the app's blue resource when selected, a fixed grey
 * otherwise. BottomBar assigns the position and drives setSelected.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.oblatec.zhengtongcollege.R;

/**
 * One bottom bar tab: an icon over a title, tinted blue when selected and grey otherwise.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mTvTitle;
    private final int mSelectedColor;
    private final int mUnselectedColor = Color.parseColor("#999999");
    /**
     * Stays -1 until BottomBar.addItem sets the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int iconRes, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 4dp of vertical padding, converted to pixels: 8px at density 2.0.
        int padding = DensityUtils.dp2px(context, 4);
        setPadding(0, padding, 0, padding);
        mSelectedColor = ContextCompat.getColor(context, R.color.blue);

        mIcon = new ImageView(context);
        mIcon.setImageResource(iconRes);
        int size = DensityUtils.dp2px(context, 24);
        addView(mIcon, new LayoutParams(size, size));

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dp2px(context, 2);
        addView(mTvTitle, titleParams);

        // Runs last because setSelected tints mIcon and mTvTitle, which must exist by then; new
        // tabs start grey.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? mSelectedColor : mUnselectedColor;
        // A colour filter given as a bare colour uses SRC_ATOP, so the icon's visible pixels all
        // take the tint.
        mIcon.setColorFilter(color);
        mTvTitle.setTextColor(color);
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
    }
}
