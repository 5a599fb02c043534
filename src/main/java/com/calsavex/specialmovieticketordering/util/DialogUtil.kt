/*
 * Shows confirm dialogs through one shared instance: each call builds a new dialog from the base
 * layout, fills its title and message, and wires its two buttons.
 */
package com.calsavex.specialmovieticketordering.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.calsavex.specialmovieticketordering.R

class DialogUtil private constructor() {

    /** A title, a message and two buttons; either button closes the dialog, then runs its action. */
    fun showConfirmDialog(activity: Activity, title: String, message: String, onCancel: () -> Unit, onConfirm: () -> Unit) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_base_layout)
        dialog.findViewById<TextView>(R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_message).text = message
        // Closing comes first, so the action runs with the dialog already dismissed.
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss(); onCancel() }
        dialog.findViewById<View>(R.id.btn_confirm).setOnClickListener { dialog.dismiss(); onConfirm() }
        com.rainy.dialog.b.a(dialog).o(activity)
    }

    companion object {
        /**
         * Made once when the companion is loaded; getInstance always returns this object.
         */
        private val instance = DialogUtil()
        fun getInstance() = instance
    }
}
