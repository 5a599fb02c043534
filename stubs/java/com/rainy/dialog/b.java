// Stand-in for the in-house dialog helper (com.rainy.dialog, not served by any registry): only the
// members this project calls.
package com.rainy.dialog;

import android.app.Activity;
import android.app.Dialog;

public class b {
    private final Dialog dialog;

    private b(Dialog dialog) {
        this.dialog = dialog;
    }

    public static b a(Dialog dialog) {
        return new b(dialog);
    }

    /** Shows the dialog over the given activity. */
    public void o(Activity activity) {
        dialog.setOwnerActivity(activity);
        dialog.show();
    }
}
