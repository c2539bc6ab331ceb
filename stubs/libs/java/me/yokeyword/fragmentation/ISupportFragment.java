// Stand-in for Fragmentation (me.yokeyword.fragmentation): small working replacement, only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ISupportFragment {
    /** Called once, the first time the fragment is resumed and not hidden. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    SupportFragmentDelegate getSupportDelegate();

    /** @return true if the fragment consumed the back press */
    boolean onBackPressedSupport();
}
