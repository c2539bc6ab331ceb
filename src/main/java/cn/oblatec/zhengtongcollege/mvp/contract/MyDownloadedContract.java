/*
 * Empty view and model pair that gives this screen its MVP roles without declaring any calls.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyDownloadedContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
