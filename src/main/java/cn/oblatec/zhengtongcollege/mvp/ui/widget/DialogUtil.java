/*
 * Shows dialogs one at a time, in the order they were queued for a single activity. Callers queue
 * dialogs with addDialogLoop and then call showDialogInLoop. Each shown dialog gets a dismiss
 * listener that frees the current slot and shows the next dialog, until the queue is empty. The
 * queue is static and so shared by every instance, while the bound activity and the showing dialog
 * are kept per instance.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * @title: 弹框相关安全控制
 * 主要是防止出现多个弹框和弹框bug退出无效的问题
 * 弹框使用队列
 */
public class DialogUtil {
    private static String TAG = "OK_" + DialogUtil.class.getSimpleName();
    private static DialogUtil dialogUtil;
    /**
     * Static, so instances for every subclass offer to and clear this one FIFO queue.
     */
    private static Queue<Dialog> mDialogQueue = new LinkedList();//队列
    private Activity currentDialogActivity;//当前activity
    private Dialog currentShowDialog;//当前已经显示的dialog

    public static DialogUtil getInstance() {
        if (dialogUtil == null) {
            // The one kept under DialogUtil.class, so getInstance(DialogUtil.class) returns this
            // same object.
            dialogUtil = getInstance(DialogUtil.class);
        }
        Log.e(TAG, childDialogInstanceMap.toString());
        return dialogUtil;
    }

    /**
     * Maps each class to its single instance, created on first request.
     */
    private static HashMap childDialogInstanceMap = new HashMap();

    /**
     * Creates the instance through the no-argument constructor by reflection. If that throws, the
     * trace is printed and null is returned without being cached, so the next call tries again.
     */
    public static synchronized <T extends DialogUtil> T getInstance(Class<T> cls) {
        T childDialogUtil = (T) childDialogInstanceMap.get(cls);
        if (childDialogUtil == null) {
            synchronized (childDialogInstanceMap) {
                try {
                    childDialogUtil = cls.newInstance();
                    childDialogInstanceMap.put(cls, childDialogUtil);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.e(TAG, childDialogInstanceMap.toString());
        return childDialogUtil;
    }

    /**
     * 添加弹框循环
     *
     * @param activity
     * @param dialog
     */
    public void addDialogLoopSimple(ComponentActivity activity, Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // A different activity drops the dialogs still queued for the previous one and gets its
        // own destroy observer. More dialogs for the same activity register no second observer.
        if (currentDialogActivity != activity) {
            clearLoop();
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                        // Cleared when any observed activity is destroyed, not only the current
                        // one.
                        currentShowDialog = null;
                        // The current page and its queued dialogs are not kept once it is gone.
                        if (source == currentDialogActivity) {
                            currentDialogActivity = null;
                            clearLoop();
                        }
                    }
                }
            });
        }

        mDialogQueue.offer(dialog);

        currentDialogActivity = activity;
    }

    /**
     * 添加队列，这里用在主动展示的dialog添加到队列里面，跟当前页面绑定
     *
     * @param activity 当前activity，ComponentActivity，因为用到了它的getLifecycle()
     * @param dialogs  调用此方法的页面需要展示的弹框
     */
    public void addDialogLoop(ComponentActivity activity, Dialog... dialogs) {

        if (dialogs == null || dialogs.length <= 0) {
            return;
        }
        // Dialogs are queued in argument order: addDialogLoop(a, d1, d2) followed by
        // showDialogInLoop shows d1, and dismissing d1 shows d2.
        for (int i = 0; i < dialogs.length; i++) {
            addDialogLoopSimple(activity, dialogs[i]);
        }
    }

    /**
     * 下一个需要展示的dialog
     *
     * @return
     */
    public Dialog nextDialogLoop() {
        return mDialogQueue.poll();
    }

    /**
     * 循环展示队列里面的弹框
     */
    public void showDialogInLoop() {

        // While a dialog is showing, calls do nothing, so dialogs never stack.
        if (currentShowDialog == null) {//当前没有在展示的弹框
            currentShowDialog = nextDialogLoop();//取出当前需要展示的弹框
            if (currentShowDialog != null) {
                // The polled dialog has already left the queue and stays current without being
                // shown. Later calls do nothing until ON_DESTROY clears it.
                if (currentDialogActivity == null || currentDialogActivity.isFinishing()) {
                    return;
                }
                currentShowDialog.show();

                // Replaces any dismiss listener the caller set on this dialog.
                currentShowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        currentShowDialog = null;
                        showDialogInLoop();//如果这里继续显示队列里面的被队列起来的弹框
                    }
                });
            }
        }
    }


    /**
     * 销毁队列
     */
    public void clearLoop() {
        mDialogQueue.clear();
    }


    /**
     * 释放所有的弹框
     *
     * @param dialogs
     */
    public void releaseAllDialog(Dialog... dialogs) {
        // Dismissing the dialog the loop is showing fires its listener, which shows the next
        // queued dialog unless clearLoop ran first.
        if (dialogs != null) {
            for (int i = 0; i < dialogs.length; i++) {
                Dialog dialog = dialogs[i];
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }


}
