/*
 * Dagger module whose @Binds method hands out an injected MyDownloadedModel wherever
 * MyDownloadedContract.Model is requested.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadedContract;
import cn.oblatec.zhengtongcollege.mvp.model.MyDownloadedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyDownloadedModule {

    @Binds
    abstract MyDownloadedContract.Model bindMyDownloadedModel(MyDownloadedModel model);

}
