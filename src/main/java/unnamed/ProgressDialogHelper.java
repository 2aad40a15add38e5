/*
 * Keeps at most one dialog: show closes any earlier one first, and dismiss may be called when none
 * is showing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.iapp.deshbakti.ringtones.Independence.Day.R;

/**
 * The one progress dialog that shows while a sound is being saved.
 */
public class ProgressDialogHelper {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        // The user cannot cancel it, so only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
