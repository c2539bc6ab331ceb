// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
