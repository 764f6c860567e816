/*
 * Small replacement for the (unserved) prompt dialog library, written for this project: only the
 * members the project calls. Loading is a plain dialog with the text; error and success are toasts.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

/** Prompts shown over an activity: a loading dialog, or a short error or success message. */
public class PromptDialog {

    private final Activity activity;
    private AlertDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Has no effect: this plain version shows its prompts without animation. */
    public void setViewAnimDuration(long millis) {
    }

    /** Shows a dialog with the text that stays until dismiss() or an error or success prompt. */
    public void showLoading(String text) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        loading = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false).create();
        loading.show();
    }

    /** Closes the loading dialog and shows the text as a toast. */
    public void showError(String text) {
        showMessage(text);
    }

    /** Closes the loading dialog and shows the text as a toast. */
    public void showSuccess(String text) {
        showMessage(text);
    }

    /** Closes the loading dialog if it is showing. */
    public void dismiss() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    private void showMessage(String text) {
        dismiss();
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
