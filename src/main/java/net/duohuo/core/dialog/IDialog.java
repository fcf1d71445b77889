/*
 * Shows short messages to the user; Ioc hands out the registered one.
 */
package net.duohuo.core.dialog;

import android.content.Context;

public interface IDialog {

    void showToastShort(Context context, String msg);
}
