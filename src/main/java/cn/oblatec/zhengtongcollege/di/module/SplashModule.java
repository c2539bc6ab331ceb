/*
 * Dagger module that hands out an injected SplashModel wherever SplashContract.Model is requested,
 * via @Binds.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.SplashContract;
import cn.oblatec.zhengtongcollege.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);

}
