/*
 * Binds each Course to a course list row: Glide loads its image into the row, an empty description
 * falls back to a fixed placeholder string, and a course flagged new gets an icon drawn after its
 * name inside the title text.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseQuickAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseQuickAdapter(List<Course> list) {
        super(R.layout.adapter_item_course, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {


        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.iv_image));

        String desc = item.getDesc();
        // Both null and zero-length descriptions take the placeholder branch, since
        // TextUtils.isEmpty is true for either.
        if (!TextUtils.isEmpty(desc))
            helper.setText(R.id.tv_desc, desc);
        else
            helper.setText(R.id.tv_desc, "暂无简介");

        if (item.getIsNew() == 1) {
            TextView textView = helper.getView(R.id.tv_name);
            // The trailing space is the character the icon replaces; for the name "Java" the
            // string is "Java " with length 5, so the span covers index 4 to 5.
            SpannableString spannableString = new SpannableString(item.getName() + " ");
            int start = spannableString.length();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_new);
            // Bounds from x=5 to the intrinsic width leave a 5-pixel gap before the icon, so it
            // sits slightly apart from the name's last letter.
            drawable.setBounds(5, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } else {
            // Setting plain text here also replaces any icon span left behind in a recycled row.
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
