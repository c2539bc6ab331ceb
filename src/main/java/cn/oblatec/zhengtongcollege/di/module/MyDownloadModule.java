/*
 * Dagger module whose @Binds method hands out an injected MyDownloadModel wherever
 * MyDownloadContract.Model is requested.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadContract;
import cn.oblatec.zhengtongcollege.mvp.model.MyDownloadModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyDownloadModule {

    @Binds
    abstract MyDownloadContract.Model bindMyDownloadModel(MyDownloadModel model);

}
