package net.duohuo.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class IUtil {

    /**
     * Held weakly, so this reference never keeps a closed activity in memory.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Makes the activity the one that Net shows its progress on.
     */
    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /**
     * The activity given to init, while it is still open.
     */
    public static Activity getActivity() {
        Activity activity = current.get();
        // An activity that is finishing counts as gone, so no progress dialog is put on a closing
        // screen.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /**
     * The view fades to half while pressed; the touch still reaches its click listener.
     */
    public static void touchAlpha(View view) {
        // Replaces any touch listener already on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Up and cancel restore full alpha. A finger dragged off the view keeps it faded
                // until lifted.
                v.setAlpha(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? 0.5f : 1f);
                // Returning false lets the click listener still see the touch.
                return false;
            }
        });
    }

    public static void showSoftInput(View view) {
        // The keyboard only opens for a focused view.
        view.requestFocus();
        inputManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        inputManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard once the text box has settled after its text was set again.
     */
    public static void delayShowSoftInput(final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(editText);
            }
        }, 200);
    }

    public static int dip2px(Context context, float dip) {
        // The +0.5 rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px. 64 dp gives 96 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static InputMethodManager inputManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
