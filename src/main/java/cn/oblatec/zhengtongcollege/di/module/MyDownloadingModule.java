/*
 * Dagger module whose @Binds method hands out an injected MyDownloadingModel wherever
 * MyDownloadingContract.Model is requested.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadingContract;
import cn.oblatec.zhengtongcollege.mvp.model.MyDownloadingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyDownloadingModule {

    @Binds
    abstract MyDownloadingContract.Model bindMyDownloadingModel(MyDownloadingModel model);

}
