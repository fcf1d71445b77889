/*
 * Builds a launch intent for one in-app screen, addressed by name under the app's scheme and
 * limited to this package; subclasses add typed params as string extras, and go or goForResult
 * starts it.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's screens by their scheme link, SCHEME://name, with their params as string extras.
 */
public class UrlSchemeProxy {

    public static final String SCHEME = "magapp";

    protected final Context context;
    protected final Intent intent;

    protected UrlSchemeProxy(Context context, String name) {
        this.context = context;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME + "://" + name)).setPackage(context.getPackageName());
    }

    public void go() {
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The context must be an activity for this cast to hold.
     */
    public void goForResult(int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The fans picker; it returns the picked user as atName and atUerId.
     */
    public static AtFans atFans(Context context) {
        return new AtFans(context);
    }

    public static UrlSchemeProxy login(Context context) {
        return new UrlSchemeProxy(context, "login");
    }

    public static RollingNotice rollingNotice(Context context) {
        return new RollingNotice(context);
    }

    public static class AtFans extends UrlSchemeProxy {
        AtFans(Context context) {
            super(context, "atFans");
        }

        public AtFans user_id(String userId) {
            intent.putExtra("user_id", userId);
            return this;
        }
    }

    public static class RollingNotice extends UrlSchemeProxy {
        RollingNotice(Context context) {
            super(context, "rollingNotice");
        }

        public RollingNotice catId(int catId) {
            // Sent as a string, e.g. 7 becomes "7", like every param of these screens.
            intent.putExtra("cat_id", String.valueOf(catId));
            return this;
        }
    }
}
