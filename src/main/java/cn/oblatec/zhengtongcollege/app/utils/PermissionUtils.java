/*
 * Asks for runtime permissions and reports the answer through a two-method callback.
 * requestPermissions drops the permissions already granted, then adds a headless
 * PermissionFragment to the activity to request the rest. The fragment's result handler calls
 * accept or denied and removes the fragment. gotoPermission opens the app's settings page.
 */
package cn.oblatec.zhengtongcollege.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;


public class PermissionUtils {
    private static final String FRAGMENT_TAG = "PermissionUtils";

    /**
     * For each requestPermissions call, at most one of these methods is called; neither is called
     * if the fragment is recreated before the answer arrives.
     */
    public interface RequestPermissionCallback {
        void accept();

        void denied();
    }

    private PermissionUtils() {
    }

    /**
     * accept() at once when every permission is granted; otherwise the missing ones are requested
     * from the activity and the answer decides: all granted → accept(), else denied().
     */
    public static void requestPermissions(Context context, String[] permissions, RequestPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // The system dialog is shown only for permissions not yet granted; an empty array
            // leaves missing empty, so accept() runs at once.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.accept();
            return;
        }
        // Asking needs a FragmentManager, so a context such as the Application cannot ask and
        // reports denied.
        if (!(context instanceof FragmentActivity)) {
            callback.denied();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // These fields are set on the instance, not passed as arguments, so a recreated fragment
        // lacks them; onCreate relies on this.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Opens this app's details page in the system settings, where permissions can be granted.
     */
    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context requires NEW_TASK; without it,
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Headless fragment that asks for the permissions once it is attached and reports the answer.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Each fragment sends one request, so one fixed code is enough to match the reply.
         */
        private static final int REQUEST_CODE = 0x77;
        String[] permissions;
        RequestPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Restored after recreation: nobody waits for an answer any more.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // An interrupted request delivers empty arrays; starting from length > 0 makes that
            // case count as not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The callback is cleared before the fragment is removed and before the callback runs,
            // so a repeated result cannot call it twice.
            RequestPermissionCallback cb = callback;
            callback = null;
            remove();
            if (granted) {
                cb.accept();
            } else {
                cb.denied();
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
