package cn.oblatec.zhengtongcollege.app.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A small wrapper around a ProgressDialog; each getInstance call makes a new one for the context.
 */
public class ProgressDialogUtils {
    private final ProgressDialog mDialog;

    private ProgressDialogUtils(Context context) {
        mDialog = new ProgressDialog(context);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public static ProgressDialogUtils getInstance(Context context) {
        return new ProgressDialogUtils(context);
    }

    public void setMessage(String message) {
        mDialog.setMessage(message);
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
