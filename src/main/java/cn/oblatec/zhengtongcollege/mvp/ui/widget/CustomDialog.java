/*
 * Builds an AlertDialog whose content is one caller-supplied view and whose window gravity, width
 * and bottom offset are chosen up front. The Builder holds the view and settings, and its text and
 * click helpers act on that view at once. build(...) copies every setting into a new CustomDialog.
 * Nothing touches the window until onCreate runs on the first show and applies the copied values,
 * with Integer.MIN_VALUE meaning a setting was never given.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.oblatec.zhengtongcollege.R;

public class CustomDialog extends AlertDialog {
    protected Context context;
    // 是否点击周边取消
    private boolean cancelTouchout;
    private boolean cancelable;
    // 显示实例
    private View view;
    // 显示时长
    private long autoDisDelay;

    /**
     * Takes no theme argument, so the theme comes from the context, unlike build(), which passes
     * R.style.NSRCustomDialog.
     */
    protected CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
        this.autoDisDelay = builder.autoDisDelay;
        this.gravity = builder.gravity;
        this.width = builder.width;
        this.offsetY = builder.offsetY;
        this.cancelable = builder.cancelable;
    }

    public CustomDialog(Builder builder, int themeStyle) {
        super(builder.context, themeStyle);
        this.context = builder.context;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
        this.autoDisDelay = builder.autoDisDelay;
        this.gravity = builder.gravity;
        this.width = builder.width;
        this.offsetY = builder.offsetY;
        this.cancelable = builder.cancelable;
    }

    /**
     * Here the gravity argument is used as the window gravity, and the Builder's gravity is ignored.
     */
    protected CustomDialog(Builder builder, int themeStyle, int gravity) {
        super(builder.context, themeStyle);
        this.context = builder.context;
        this.cancelTouchout = builder.cancelTouchout;
        this.view = builder.view;
        this.autoDisDelay = builder.autoDisDelay;
        this.gravity = gravity;
        this.width = builder.width;
        this.offsetY = builder.offsetY;
        this.cancelable = builder.cancelable;

    }

    public View getView() {
        return view;
    }

    /**
     * Integer.MIN_VALUE marks a value the caller never set. onCreate then falls back to centred
     * gravity and the default width, and leaves the y offset alone.
     */
    protected int gravity = Integer.MIN_VALUE;
    protected int width = Integer.MIN_VALUE;
    protected int offsetY = Integer.MIN_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        setCancelable(cancelable);
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (gravity != Integer.MIN_VALUE) {
            lp.gravity = gravity;
        } else {
            lp.gravity = Gravity.CENTER;// 默认居中显示
        }
        if (width != Integer.MIN_VALUE) {
            lp.width = width;
        } else {
            // Without setWidth, the width is whatever DensityUtils.dp2px returns for 290 with this
            // context.
            lp.width = DensityUtils.dp2px(context, 290);
        }
        // The offset applies only when gravity equals Gravity.BOTTOM exactly.
        // setGravity(Gravity.BOTTOM) with setOffsetY(40) gives lp.y = 40, but Gravity.BOTTOM |
        // Gravity.CENTER_HORIZONTAL fails the test and the offset is ignored.
        if (gravity == Gravity.BOTTOM && offsetY != Integer.MIN_VALUE) {
            lp.y = offsetY;
        }
        window.setAttributes(lp);
    }

    public final static class Builder {
        private Context context;
        /**
         * Only cancelable is initialised here; cancelTouchout starts false. By default the back
         * key cancels the dialog, but touches outside it do not.
         */
        private boolean cancelTouchout, cancelable = true;

        private View view;
        private int gravity = Integer.MIN_VALUE;
        private int width = Integer.MIN_VALUE;
        private int offsetY = Integer.MIN_VALUE;
        private long autoDisDelay;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder setCancelable(boolean val) {
            cancelable = val;
            return this;
        }

        public Builder view(int resView) {
            // The view is inflated with no parent, so the window attributes set in onCreate decide
            // the dialog's size.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        /**
         * This and the setText helpers look up a child of the view already given, so view(...)
         * must be called first. With no view, or an id missing from it, the call throws
         * NullPointerException.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public Builder setText(int viewRes, int resid) {
            TextView tv = view.findViewById(viewRes);
            tv.setText(resid);
            return this;
        }

        public Builder setText(int viewRes, String text) {
            TextView tv = view.findViewById(viewRes);
            tv.setText(text);
            return this;
        }

        /**
         * Java picks this overload for a SpannableStringBuilder argument. LinkMovementMethod lets
         * ClickableSpans receive taps, and the transparent highlight hides the colour shown while
         * a link is pressed. Other Spanned text goes to the overload below and gets no movement
         * method.
         */
        public Builder setText(int viewRes, SpannableStringBuilder text) {
            TextView tv = view.findViewById(viewRes);
            tv.setText(text);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
            return this;
        }

        public Builder setText(int viewRes, Spanned text) {
            TextView tv = view.findViewById(viewRes);
            tv.setText(text);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;

        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;

        }

        /**
         * build(style) takes the caller's theme instead, and build(style, gravity) also overrides
         * the Builder's gravity.
         */
        public CustomDialog build() {
            return new CustomDialog(this, R.style.NSRCustomDialog);
        }

        public CustomDialog build(int style) {
            return new CustomDialog(this, style);
        }

        public CustomDialog build(int style, int gravity) {
            return new CustomDialog(this, style, gravity);
        }

    }


}
