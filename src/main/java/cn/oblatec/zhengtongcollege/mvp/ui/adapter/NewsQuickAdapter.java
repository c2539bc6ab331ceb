/*
 * Binds each news item to a row with its title, its publish time in the description field, and a
 * red dot marking it unread.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.News;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsQuickAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public NewsQuickAdapter(List<News> list) {
        super(R.layout.adapter_item_news, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        // Only 0 counts as unread; any other value hides the dot, and setting visibility both ways
        // clears a dot left in a recycled view.
        if (item.getIsRead() == 0) {
            helper.setVisible(R.id.iv_red_point, true);
        } else {
            helper.setVisible(R.id.iv_red_point, false);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getPubTime());
    }
}
