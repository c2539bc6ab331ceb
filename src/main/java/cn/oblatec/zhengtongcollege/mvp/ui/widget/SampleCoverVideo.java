/*
 * Extends the GSY standard player with a full-size, centre-cropped ImageView added as child 0, so
 * it is drawn beneath the player's other children, and fills it through Glide.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The audio player: a StandardGSYVideoPlayer with a cover image behind its controls.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover first in drawing order, behind the controls.
        addView(mCoverImage, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * res serves both as the placeholder while loading and as the image shown if the load fails.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(res).error(res))
                .into(mCoverImage);
    }
}
