/*
 * Dagger module that binds CommentMoreContract.Model to CommentMoreModel and supplies an empty
 * Comment list plus a CommentQuickAdapter built on it. Both provisions carry @ActivityScope, so
 * within one scoped component the adapter receives the same list reference as every other injectee
 * of List<Comment>.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.CommentMoreContract;
import cn.oblatec.zhengtongcollege.mvp.model.CommentMoreModel;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CommentQuickAdapter;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CommentMoreModule {

    @Binds
    abstract CommentMoreContract.Model bindCommentMoreModel(CommentMoreModel model);

    @ActivityScope
    @Provides
    static List<Comment> provideCommentList() {
        return new ArrayList<>();
    }

    /**
     * Dagger fills the list parameter from provideCommentList, so under the scope the adapter and
     * other injectees share one list reference.
     */
    @ActivityScope
    @Provides
    static CommentQuickAdapter provideCommentAdapter(List<Comment> list) {
        return new CommentQuickAdapter(list);
    }

}
