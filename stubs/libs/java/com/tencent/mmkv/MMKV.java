// Stand-in for MMKV (com.tencent.mmkv): its native store does not load on the JVM; kept in SharedPreferences "mmkv_default".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.File;

public class MMKV {
    private static final String PREFS_NAME = "mmkv_default";
    private static volatile Context sContext;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        this.mPrefs = prefs;
    }

    // Each call (one per Application) replaces the context used by defaultMMKV(); returns the root dir.
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The returned directory is neither created nor used here, since data goes to
        // SharedPreferences; MMKV keeps its files under this root.
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        Context context = sContext;
        if (context == null) throw new IllegalStateException("You should call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    // A null value removes the key.
    public boolean encode(String key, @Nullable String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        if (value == null) editor.remove(key);
        else editor.putString(key, value);
        return editor.commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    // Stored as the Base64 of the Parcel bytes written by writeToParcel; a null value removes the key.
    public boolean encode(String key, @Nullable Parcelable value) {
        if (value == null) return mPrefs.edit().remove(key).commit();
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return mPrefs.edit().putString(key, data).commit();
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return mPrefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return mPrefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    // Rebuilt through the class's static CREATOR; null when absent.
    @Nullable
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = decodeString(key, null);
        if (data == null) return null;
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }
}
