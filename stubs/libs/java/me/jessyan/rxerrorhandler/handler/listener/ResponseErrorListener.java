// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): small working replacement, only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
