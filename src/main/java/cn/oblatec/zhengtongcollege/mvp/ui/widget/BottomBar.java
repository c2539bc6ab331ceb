/*
 * Builds a horizontal row of BottomBarTab views and tracks which one is current. addItem numbers
 * each tab by insertion order, gives it an equal share of the width and installs a click handler.
 * The handler compares the tab's position with mCurrentPosition, flips the selected state of the
 * new and the previous tab, then reports to the optional listener. mCurrentPosition starts at 0,
 * so the first tab added comes out selected.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTab with one selected tab (the first at the start).
 */
public class BottomBar extends LinearLayout {
    /**
     * A tab's index in this list equals its position, because the position is taken from the list
     * size just before the add; the click handler relies on this to find the previous tab.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(v -> {
            int position = tab.getTabPosition();
            // A click on the current tab changes no state and only reports a reselect.
            if (position == mCurrentPosition) {
                if (mListener != null) {
                    mListener.onTabReselected(position);
                }
                return;
            }
            // Read before mCurrentPosition is overwritten, since both the old tab's deselect and
            // the listener calls need it.
            int prePosition = mCurrentPosition;
            mCurrentPosition = position;
            tab.setSelected(true);
            mTabs.get(prePosition).setSelected(false);
            if (mListener != null) {
                // Selected is reported before unselected: moving from tab 0 to tab 2 calls
                // onTabSelected(2, 0), then onTabUnselected(0).
                mListener.onTabSelected(position, prePosition);
                mListener.onTabUnselected(prePosition);
            }
        });
        tab.setSelected(tab.getTabPosition() == mCurrentPosition);
        mTabs.add(tab);
        // Width 0 with weight 1 splits the row evenly among all tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
