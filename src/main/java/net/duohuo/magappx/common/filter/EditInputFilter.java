package net.duohuo.magappx.common.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.util.IntentUtils;

/**
 * Typing "@" asks the user picker for someone to mention; the reply comes back as
 * code_select_name. Text set or pasted as a whole passes untouched.
 */
public class EditInputFilter implements InputFilter {

    private final Context context;
    private final String userId;

    public EditInputFilter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted text must be exactly "@": a single typed "@" matches, but "a@b" set
        // at once or a deletion does not.
        if ("@".contentEquals(source.subSequence(start, end))) {
            UrlSchemeProxy.atFans(context).user_id(userId).goForResult(IntentUtils.code_select_name);
        }
        // Returning null keeps the input as entered, so the "@" itself stays in the text.
        return null;
    }
}
