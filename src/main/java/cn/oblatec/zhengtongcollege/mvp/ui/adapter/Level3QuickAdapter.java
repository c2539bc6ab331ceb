/*
 * Shows classification names in a list and colours one selected row differently; the host sets
 * which row through setSelectPosition, and each rebind compares the row's position with it.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import android.graphics.Color;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Classification;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Level3QuickAdapter extends BaseQuickAdapter<Classification, BaseViewHolder> {

    /**
     * -1 matches no row, so until a position is set every name uses the grey colour.
     */
    private int selectPosition = -1;

    public Level3QuickAdapter(List<Classification> list) {
        super(R.layout.adapter_item_classification, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classification item) {
        if (helper.getPosition() == selectPosition) {
            helper.setText(R.id.tv_name, item.getName()).setTextColor(R.id.tv_name, Color.parseColor("#879EC0"));
        } else {
            helper.setText(R.id.tv_name, item.getName()).setTextColor(R.id.tv_name, Color.parseColor("#878787"));
        }
    }

    /**
     * Only stores the index; rows are recoloured when they are next bound, so the caller has to
     * trigger a refresh to see the change.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
