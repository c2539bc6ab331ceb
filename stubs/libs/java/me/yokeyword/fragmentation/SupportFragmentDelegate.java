// Stand-in for Fragmentation (me.yokeyword.fragmentation): small working replacement, only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Lazy init: fragment.onLazyInitView runs exactly once, the first time the fragment is resumed and not hidden. */
public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private Bundle mSavedInstanceState;
    private boolean mResumed;
    private boolean mLazyInitDone;

    public SupportFragmentDelegate(ISupportFragment fragment) {
        if (!(fragment instanceof Fragment)) throw new IllegalArgumentException("ISupportFragment must be an androidx Fragment");
        mSupportF = fragment;
        mFragment = (Fragment) fragment;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    public void onResume() {
        mResumed = true;
        tryLazyInit();
    }

    public void onPause() {
        mResumed = false;
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) tryLazyInit();
    }

    private void tryLazyInit() {
        if (mLazyInitDone || !mResumed || mFragment.isHidden()) return;
        mLazyInitDone = true;
        mSupportF.onLazyInitView(mSavedInstanceState);
    }
}
