/*
 * Binds each Comment to an adapter_item_comment row. Glide loads the commenter's photo, cropped to
 * a circle, into iv_avatar, and the name, creation time and content fill the three text views.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import android.widget.ImageView;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentQuickAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentQuickAdapter(List<Comment> list) {
        super(R.layout.adapter_item_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // Each bind starts a new Glide request on the recycled ImageView, which replaces any
        // earlier load for that view.
        Glide.with(mContext)
                .load(item.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent());
    }
}
