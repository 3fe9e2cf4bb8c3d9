/*
 * Keeps one spinner dialog per context. show builds and caches the dialog on first use and
 * displays it if hidden. dismiss removes it from the map and hides it, so the next show builds a
 * fresh one.
 */
package com.kear.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 加载对话框: at most one per context, a spinning ProgressBar built in code. Call on the main
 * thread.
 */
public class LoadDialog {

    private static final Map<Context, Dialog> dialogs = new WeakHashMap<>();

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        Dialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout layout = new FrameLayout(context);
            // 24 dp converted to pixels; for example, density 2.0 gives 48 px on each side.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            dialog.setContentView(layout);
            // Touches outside the dialog do not close it; the back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false);
            dialogs.put(context, dialog);
        }
        // A second show while the dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        if (context == null) {
            return;
        }
        // Removing the entry also means a later dismiss on the same context finds nothing and
        // returns quietly.
        Dialog dialog = dialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
