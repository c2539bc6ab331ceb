/*
 * Checks the dialog helpers on a bare AppCompatActivity. CustomDialog.Builder, using the privacy
 * layout, sets texts, click handlers, cancel flags, width, gravity and a bottom offset. DialogUtil
 * queues dialogs so that each activity shows one at a time, moving on when the showing one is
 * dismissed or its activity is destroyed.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.oblatec.zhengtongcollege.mvp.ui.widget.CustomDialog;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.DensityUtils;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.DialogUtil;

public class DialogWidgetTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, set up through
     * resume.
     */
    private final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();

    private CustomDialog.Builder builder() {
        return new CustomDialog.Builder(host.get()).view(R.layout.login_dlg_privacy);
    }

    @Test
    public void builderMakesADialogFromALayoutWithTextsAndClicks() {
        boolean[] clicked = {false};
        CustomDialog dialog = builder()
                .setText(R.id.tv_content, new SpannableStringBuilder("请阅读《用户协议》"))
                .setText(R.id.tv_sure, R.string.login_think_twice)
                .setText(R.id.tv_cancel, "退出")
                .addViewOnclick(R.id.tv_sure, v -> clicked[0] = true)
                .cancelTouchout(true).setCancelable(false).build();
        dialog.show();
        View view = dialog.getView();
        TextView content = view.findViewById(R.id.tv_content);
        assertEquals("请阅读《用户协议》", content.getText().toString());
        // The spannable content gets LinkMovementMethod, so spans in it can take clicks.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("再想想", ((TextView) view.findViewById(R.id.tv_sure)).getText().toString());
        assertEquals("退出", ((TextView) view.findViewById(R.id.tv_cancel)).getText().toString());
        view.findViewById(R.id.tv_sure).performClick();
        assertTrue(clicked[0]);
        // setCancelable(false) and cancelTouchout(true) are set separately and both hold.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        TypedValue dim = new TypedValue();
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.backgroundDimEnabled, dim, true);
        assertEquals(TypedValue.TYPE_INT_BOOLEAN, dim.type);
        // The dialog's theme turns on dimming behind it.
        assertTrue(dim.data != 0);
    }

    @Test
    public void widthDefaultsTo290dpAndTheOffsetAppliesOnlyToBottomGravity() {
        CustomDialog plain = builder().build();
        plain.show();
        // Without setWidth the width is 290dp in pixels, 580 at density 2.0.
        assertEquals(DensityUtils.dp2px(host.get(), 290), plain.getWindow().getAttributes().width);
        assertEquals(Gravity.CENTER, plain.getWindow().getAttributes().gravity);

        CustomDialog bottom = builder().setGravity(Gravity.BOTTOM).setWidth(500).setOffsetY(40).build();
        bottom.show();
        assertEquals(500, bottom.getWindow().getAttributes().width);
        // With plain BOTTOM gravity the offset becomes the window's y.
        assertEquals(40, bottom.getWindow().getAttributes().y);

        CustomDialog centred = builder().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setOffsetY(40).build();
        centred.show();
        // Gravity BOTTOM | CENTER_HORIZONTAL is not plain BOTTOM, so the offset is left out and y
        // stays 0.
        assertEquals(0, centred.getWindow().getAttributes().y);
    }

    @Test
    public void queueShowsOneDialogAtATimePerActivity() {
        DialogUtil util = DialogUtil.getInstance();
        assertSame(util, DialogUtil.getInstance(DialogUtil.class));
        AppCompatActivity first = host.get();
        Dialog d1 = new Dialog(first), d2 = new Dialog(first), dropped = new Dialog(first);
        util.addDialogLoop(first, d1, d2);
        util.showDialogInLoop();
        // A second call while d1 shows does not show d2.
        util.showDialogInLoop();
        assertTrue(d1.isShowing());
        assertFalse(d2.isShowing());
        d1.dismiss();
        // Idling lets the dismissal be handled, which shows the next queued dialog.
        idle();
        assertTrue(d2.isShowing());

        util.addDialogLoop(first, dropped);
        ActivityController<AppCompatActivity> other = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Dialog next = new Dialog(other.get());
        util.addDialogLoop(other.get(), next);
        // Releasing the first activity's dialogs lets the other activity's queued dialog show.
        util.releaseAllDialog(d2, dropped);
        idle();
        assertFalse(d2.isShowing());
        assertFalse(dropped.isShowing());
        assertTrue(next.isShowing());

        ActivityController<AppCompatActivity> third = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Dialog later = new Dialog(third.get());
        util.addDialogLoop(third.get(), later);
        util.showDialogInLoop();
        // Later waits while the other activity's dialog is still showing; destroying that activity
        // lets the next call show it.
        assertFalse(later.isShowing());
        other.pause().stop().destroy();
        util.showDialogInLoop();
        assertTrue(later.isShowing());
    }
}
