/*
 * Gets one image from the camera or the album and turns it into a file path. Each source starts an
 * activity for result on the given activity with its own request code. onActivityResult then
 * writes the camera's Bitmap, or the album URI's bytes, to a new .jpg file in the cache dir and
 * gives the listener its absolute path. A canceled result, an unknown code or a failed write
 * produces no callback.
 */
package cn.oblatec.zhengtongcollege.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import timber.log.Timber;

/**
 * Takes a picture with the camera or picks one from the album, through the activity, and hands
 * the path of a JPEG copy in the cache dir to the listener. The activity's onActivityResult must
 * reach {@link #onActivityResult(int, int, Intent)}.
 */
public class PicChooserHelper {
    /**
     * Both codes are below 0x10000, so BaseSupportActivity also forwards these results to its
     * fragments.
     */
    private static final int REQUEST_CAMERA = 0x1001;
    private static final int REQUEST_ALBUM = 0x1002;

    public enum PicType {
        Avatar
    }

    public interface OnChooseResultListener {
        void onChooseResult(String imagePath);
    }

    private final Activity mActivity;
    private final PicType mPicType;
    private OnChooseResultListener mListener;

    public PicChooserHelper(Activity activity, PicType picType) {
        mActivity = activity;
        mPicType = picType;
    }

    public void setOnChooseResultListener(OnChooseResultListener listener) {
        mListener = listener;
    }

    public void takePicFromCamera() {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void takePicFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled pick, or a result with no Intent, stops here without calling the listener.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail Bitmap as the "data" extra.
            Bundle extras = data.getExtras();
            // Bundle.get is untyped, so the instanceof check confirms the thumbnail really is a
            // Bitmap.
            Object bitmap = extras == null ? null : extras.get("data");
            if (bitmap instanceof Bitmap) {
                path = saveBitmap((Bitmap) bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM) {
            Uri uri = data.getData();
            if (uri != null) {
                path = copyUri(uri);
            }
        }
        if (path != null && mListener != null) {
            mListener.onChooseResult(path);
        }
    }

    private File newImageFile() {
        // The name is the lower-cased type plus the current time in milliseconds, e.g.
        // "avatar_<millis>.jpg" for PicType.Avatar.
        return new File(mActivity.getCacheDir(),
                mPicType.name().toLowerCase(Locale.US) + "_" + System.currentTimeMillis() + ".jpg");
    }

    private String saveBitmap(Bitmap bitmap) {
        File file = newImageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Timber.w(e);
            return null;
        }
    }

    private String copyUri(Uri uri) {
        File file = newImageFile();
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which try-with-resources allows; that case gives no
            // path.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Timber.w(e);
            return null;
        }
    }
}
