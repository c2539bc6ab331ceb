/*
 * Fragment base that passes the activity-created, resume, pause and hidden-change events to a
 * Fragmentation delegate after the MVPArms base has handled them. This is how the delegate learns
 * when the fragment becomes visible. Subclasses override onLazyInitView for work on first show,
 * and onBackPressedSupport to consume back presses.
 */
package cn.oblatec.zhengtongcollege.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * MVPArms fragment with Fragmentation support: onLazyInitView runs once, the first time the
 * fragment is resumed and visible.
 */
public abstract class BaseSupportFragment<P extends IPresenter> extends BaseFragment<P> implements ISupportFragment {
    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes come from showHideFragment switching root fragments; forwarding them lets
        // the delegate track visibility.
        mDelegate.onHiddenChanged(hidden);
    }

    /**
     * Empty by default; a subclass that loads data here does so on first show rather than at
     * creation.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Returns false so the back press goes on to the activity.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
