package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import net.duohuo.core.build.UrlSchemeProxy;

/**
 * Opens a link: an app scheme link (magapp://name?key=value) as its screen, with the query as
 * string extras; any other link, such as a web page, in the app that views it.
 */
public class UrlScheme {

    public static void toUrl(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Only app-scheme links get the package and the query extras. Other links go to whichever
        // app handles them.
        if (UrlSchemeProxy.SCHEME.equals(uri.getScheme())) {
            intent.setPackage(context.getPackageName());
            for (String name : uri.getQueryParameterNames()) {
                // Every extra is a string. A repeated key keeps its first value.
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app handles the link.
        context.startActivity(intent);
    }
}
