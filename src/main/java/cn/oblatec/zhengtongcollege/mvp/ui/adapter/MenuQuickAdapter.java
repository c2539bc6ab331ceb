/*
 * Binds each Menu to an adapter_item_menu row: Glide loads its image into iv_icon unchanged, with
 * no transform, and its name goes into tv_name.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import android.widget.ImageView;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuQuickAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

    public MenuQuickAdapter(List<Menu> list) {
        super(R.layout.adapter_item_menu, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
    }
}
