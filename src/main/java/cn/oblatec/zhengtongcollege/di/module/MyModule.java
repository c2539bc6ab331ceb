/*
 * Dagger module that satisfies MyContract.Model requests with an injected MyModel through an
 * abstract @Binds alias.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.MyContract;
import cn.oblatec.zhengtongcollege.mvp.model.MyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyModule {

    @Binds
    abstract MyContract.Model bindMyModel(MyModel model);

}
