package net.duohuo.core.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * The IDialog the app registers: messages as the system's toasts.
 */
public class ToastDialog implements IDialog {

    @Override
    public void showToastShort(Context context, String msg) {
        // A toast needs a thread with a Looper, so callers stay on the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
