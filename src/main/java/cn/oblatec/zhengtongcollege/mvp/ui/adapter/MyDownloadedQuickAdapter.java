/*
 * Lists downloaded files with name, formatted size and a check icon, keeping each row's checked
 * state in a map keyed by position. Taps on the icon are reported through the base adapter's child
 * click mechanism; the host then calls setState to flip that row, reads the map through getMaps,
 * and calls deleteData to keep positions in step when a row is removed.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.utils.FileUtils;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class MyDownloadedQuickAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {

    private HashMap<Integer, Boolean> maps = new HashMap<>();

    public MyDownloadedQuickAdapter(List<DownloadInfo> list) {
        super(R.layout.adapter_item_my_downloaded, list);
        // Every row starts unchecked, with one key for each position from 0 to size - 1.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                maps.put(i, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_size, FileUtils.formatFileSize(item.getContentLength()))
                .addOnClickListener(R.id.iv_check);

        int position = helper.getPosition();

        // With an empty map the icon is left as the layout or recycled view already shows it.
        if (!maps.isEmpty()) {
            if (maps.get(position)) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_selected);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_default);
            }
        }
    }

    public void setState(int position) {
        if (!maps.get(position)) {
            maps.put(position, true);
        } else {
            maps.put(position, false);
        }

        // Rebinds only this row so its icon follows the flipped value.
        notifyItemChanged(position);
    }

    public HashMap<Integer, Boolean> getMaps() {
        return maps;
    }

    /**
     * Drops this row's state; the states of the rows after it move up one position with them.
     */
    public void deleteData(int position) {
        // Example: states {0:a, 1:b, 2:c} and position 0 give {0:b, 1:c} after this copy loop and
        // the removal of the last key; only the map changes, not the adapter's data list.
        for (int i = position; i < maps.size() - 1; i++) {
            maps.put(i, maps.get(i + 1));
        }
        maps.remove(maps.size() - 1);
    }
}
