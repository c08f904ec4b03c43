package com.norrovan.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and small caches, in one SharedPreferences file. Plain values are stored as
 * themselves; objects and lists as Gson JSON. init(Context) must run first (App.onCreate); before
 * it, reads answer their defaults and writes are dropped.
 */
public class SPUtils {

    private static final String FILE_NAME = "bjnews_sp";

    /** Folder for the app's downloaded files (e.g. the update package); exists after init. */
    public static String PICDIR;

    private static final Gson GSON = new Gson();
    private static Context sContext;
    private static SharedPreferences sSp;

    private SPUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sSp = sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        File base = sContext.getExternalFilesDir(null);
        if (base == null) {
            base = sContext.getFilesDir();
        }
        File dir = new File(base, "bjnews");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = sContext.getFilesDir();
        }
        PICDIR = dir.getAbsolutePath();
    }

    /** The application context given to init, or null before it. */
    public static Context getContext() {
        return sContext;
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float as itself, anything else as JSON. A null
     * value removes the key, so it reads back as absent.
     */
    public static void save(String key, Object value) {
        if (sSp == null) {
            return;
        }
        SharedPreferences.Editor editor = sSp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    /** The stored String, or "" when there is none. */
    public static String getString(String key) {
        if (sSp == null) {
            return "";
        }
        try {
            String value = sSp.getString(key, "");
            return value == null ? "" : value;
        } catch (ClassCastException e) {
            return "";
        }
    }

    /** The JSON stored by putObject for this class, or "" when there is none. */
    public static String getString(Class<?> clazz) {
        return getString(getKey(clazz));
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sSp == null) {
            return defValue;
        }
        try {
            return sSp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** The key an object of this class is stored under by putObject. */
    public static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    /** Stores the object as JSON under getKey(its class); one object per class. */
    public static void putObject(Object object) {
        if (object == null) {
            return;
        }
        save(getKey(object.getClass()), GSON.toJson(object));
    }

    /** The object stored by putObject, or null when there is none (or it no longer parses). */
    public static <T> T getObject(Class<T> clazz) {
        String json = getString(clazz);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stores the list as a JSON array; a null list removes the key. */
    public static <T> void setDataList(String key, List<T> list) {
        save(key, list == null ? null : GSON.toJson(list));
    }

    /** The list stored by setDataList; never null (empty when there is none). */
    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public static void remove(String key) {
        if (sSp != null) {
            sSp.edit().remove(key).apply();
        }
    }

    /** Removes every stored value. */
    public static void clear() {
        if (sSp != null) {
            sSp.edit().clear().apply();
        }
    }
}
