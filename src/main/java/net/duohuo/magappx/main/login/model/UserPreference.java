package net.duohuo.magappx.main.login.model;

import android.content.Context;

/**
 * The logged-in user, kept in the app's preferences "user" under user_id; 0 when nobody is.
 */
public class UserPreference {

    private final Context context;

    public UserPreference(Context context) {
        this.context = context;
    }

    public int getUserId() {
        // Read from the preferences on every call, so a login written elsewhere counts at once.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("user_id", 0);
    }
}
