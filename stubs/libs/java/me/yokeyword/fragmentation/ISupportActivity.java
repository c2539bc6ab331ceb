// Stand-in for Fragmentation (me.yokeyword.fragmentation): small working replacement, only the members this app calls.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Called when no visible fragment consumed the back press. */
    void onBackPressedSupport();
}
