// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
