/*
 * Reads and writes strings in the private preferences file "cache"; a missing key reads as null.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;

/**
 * Small strings kept across screens and starts, such as the comment draft.
 */
public class CacheUtils {

    public static final String commentKey = "comment_content";
    public static final String commentAtUsers = "comment_at_users";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes in the background, so putString returns before the value reaches disk.
        context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
