/*
 * Empty view and model pair that marks this screen's MVP roles without declaring any calls.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyDownloadingContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
