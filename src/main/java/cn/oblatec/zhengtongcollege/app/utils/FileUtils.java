package cn.oblatec.zhengtongcollege.app.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file at path; false if the path is empty, names no file, or the delete failed.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Formats a byte count: "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
