// Stand-in for Fragmentation (me.yokeyword.fragmentation): small working replacement, only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Root fragments are added with their class name as tag; transactions are executed at once. */
public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;

    public SupportActivityDelegate(ISupportActivity activity) {
        if (!(activity instanceof FragmentActivity)) throw new IllegalArgumentException("ISupportActivity must be a FragmentActivity");
        mSupport = activity;
        mActivity = (FragmentActivity) activity;
    }

    private FragmentManager fm() {
        return mActivity.getSupportFragmentManager();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(ft);
    }

    /** Shows one fragment and hides another (or, with hide null, every other fragment). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        FragmentTransaction ft = fm().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment f : fm().getFragments()) {
                if (f != showFragment) ft.hide(f);
            }
        }
        commit(ft);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment f = fm().findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(f)) return (T) f;
        for (Fragment each : fm().getFragments()) {
            if (each.getClass() == fragmentClass) return (T) each;
        }
        return null;
    }

    /** Offers the press to the visible fragments (children first, last added first); else the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (dispatchBack(fm())) return;
        mSupport.onBackPressedSupport();
    }

    /** Pops the fragment back stack if there is one, else finishes the activity. */
    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 0) {
            fm().popBackStack();
        } else {
            mActivity.finish();
        }
    }

    private static boolean dispatchBack(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f == null || !f.isAdded() || f.isHidden()) continue;
            if (dispatchBack(f.getChildFragmentManager())) return true;
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return true;
        }
        return false;
    }

    private void commit(FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm().executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // called from inside a transaction: it runs when the current one finishes
        }
    }
}
