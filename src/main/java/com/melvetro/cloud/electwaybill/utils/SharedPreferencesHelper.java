/*
 * Reads and writes single values in the private preferences file "share_data", picking the typed
 * getter or putter from the runtime class of the value passed in. Writes go through ApplyCompat,
 * which uses apply when reflection finds it and commit otherwise.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences辅助类
 */
public class SharedPreferencesHelper {
    /**
     * SharedPreferences取值方法
     * @param context 上下文
     * @param key 要取值得key
     * @param type 值的类型（用于测试并返回对应的类型）
     * @return 从SharedPreferences中取到的值
     */
    public static Object getValue(Context context, String key, Object type){
        SharedPreferences sp = context.getSharedPreferences("share_data",context.MODE_PRIVATE);
        // The type argument is also the default: getValue(ctx, "name", "") returns "" when the key
        // is absent. For any other class, such as Double, null is returned without reading
        // anything.
        if (type instanceof String){
            return sp.getString(key,(String)type);
        } else if (type instanceof Integer){
            // Reading a key that was stored with a different type, such as a String read with an
            // Integer default, throws ClassCastException from the preferences.
            return sp.getInt(key,(int)type);
        } else if (type instanceof Boolean){
            return sp.getBoolean(key,(boolean)type);
        } else if (type instanceof Float){
            return sp.getFloat(key,(float)type);
        } else if (type instanceof Long){
            return sp.getLong(key,(long)type);
        }
        return null;
    }

    /**
     * SharedPreferences赋值方法
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    public static void putValue(Context context, String key, Object value){
        SharedPreferences.Editor sp = context.getSharedPreferences("share_data",context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            sp.putString(key, (String) value);
        } else if (value instanceof Integer) {
            sp.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            sp.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            sp.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            sp.putLong(key, (Long) value);
        } else {
            // Every other type is stored as its toString text, so a Double 2.5 becomes "2.5" and
            // must be read back with a String default; a null value throws NullPointerException
            // here.
            sp.putString(key, value.toString());
        }
        ApplyCompat.applyOrCommit(sp);
    }

    private static class ApplyCompat {
        /**
         * Looked up once, when ApplyCompat is first used; it is null if Editor has no apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                }
            }
            // Reached when apply is missing or its invocation throws, so the write still happens,
            // synchronously, through commit.
            editor.commit();
        }
    }
}
