/*
 * Shows courses queued for download, where only one row at a time displays live progress. The host
 * stores the active row, its speed and its byte count through the setters, then rebinds; convert
 * reads that shared state, so the values belong to whichever row currentPosition names.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyDownloadingQuickAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    private long speed;
    private long readLength;
    /**
     * -1 matches no row, so no progress shows until a position is set.
     */
    private int currentPosition = -1;

    public MyDownloadingQuickAdapter(List<Course> list) {
        super(R.layout.adapter_item_my_downloading, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        // Only the row at currentPosition shows the speed and the read length as progress. Other
        // rows get speed and progress cleared so a reused view shows none.
        if (currentPosition == helper.getPosition()) {
            helper.setText(R.id.tv_name, item.getName());
            // The speed is printed as a bare number with no unit or formatting.
            helper.setText(R.id.tv_speed, speed + "");
            // The read length is narrowed to int for the progress bar; values past
            // Integer.MAX_VALUE wrap.
            helper.setProgress(R.id.progress, (int) readLength);
        } else {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_speed, "");
            helper.setProgress(R.id.progress, 0);
        }
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
