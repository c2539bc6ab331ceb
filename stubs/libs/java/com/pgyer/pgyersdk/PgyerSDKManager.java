// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk): an update service, plain stand-in that finds no newer version.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.util.Log;

public final class PgyerSDKManager {
    private PgyerSDKManager() {}

    public static void checkSoftwareUpdate(Activity activity) {
        Log.i("PgyerSDKManager", "checkSoftwareUpdate: no newer version");
    }
}
