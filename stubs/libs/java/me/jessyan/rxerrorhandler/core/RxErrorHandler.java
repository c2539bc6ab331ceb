// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): small working replacement, only the members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

// Hands every error to the configured listener.
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (mListener != null) mListener.handleResponseError(mContext, t);
        else Log.w("RxErrorHandler", "No ResponseErrorListener set", t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {}

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even without a context or listener, unlike RxErrorHandler, which throws
         * IllegalStateException; here a missing listener only makes handleError log.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
