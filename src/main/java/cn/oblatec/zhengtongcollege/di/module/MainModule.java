/*
 * Dagger module that satisfies MainContract.Model requests with an injected MainModel through an
 * abstract @Binds alias.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.MainContract;
import cn.oblatec.zhengtongcollege.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

}
