// Stand-in for Banner 1.x (com.youth.banner): small working replacement, only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/** One view per image made through the loader; one shown at a time (others GONE), advancing every delay while autoplay and attached. */
public class Banner extends FrameLayout {
    private ImageLoaderInterface mImageLoader;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mImageViews = new ArrayList<>();
    private int mCurrentItem;
    private boolean mStarted;
    private boolean mAttached;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (!mImageViews.isEmpty()) showItem((mCurrentItem + 1) % mImageViews.size());
            schedule();
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        // The gravity is only stored and never read, because this stub draws no indicator, unlike
        // Banner, which positions its indicator by this value.
        mIndicatorGravity = type;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) mImages.addAll(imageUrls);
        return this;
    }

    public Banner start() {
        mStarted = true;
        removeAllViews();
        mImageViews.clear();
        for (Object path : mImages) {
            View view = mImageLoader == null ? null : mImageLoader.createImageView(getContext());
            if (view == null) view = new ImageView(getContext());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mImageViews.add(view);
            if (mImageLoader != null) displayImage(path, view);
        }
        showItem(0);
        schedule();
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    @SuppressWarnings("unchecked")
    private void displayImage(Object path, View view) {
        mImageLoader.displayImage(getContext(), path, view);
    }

    /**
     * Items switch by visibility alone, with no swiping or page animation, unlike Banner, which
     * pages its images in a ViewPager.
     */
    private void showItem(int position) {
        mCurrentItem = position;
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mAdvance);
        if (mStarted && mAutoPlay && mAttached && mImageViews.size() > 1) mHandler.postDelayed(mAdvance, mDelayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }
}
