/*
 * Opens a PhoneInputDialog limited to phone-type input on the seat screen's activity, with
 * ConfirmPhoneNumberAction as its string callback.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.text.InputType
import com.calsavex.specialmovieticketordering.util.PhoneInputDialog

class ShowPhoneInputDialogAction(private val seatFragment: CinemaSeatFragment):() -> Unit{
    override fun invoke() {
        val activity =seatFragment.requireActivity()
        com.rainy.dialog.b.a(PhoneInputDialog(activity,InputType.TYPE_CLASS_PHONE,ConfirmPhoneNumberAction(seatFragment))).o(activity)
    }
}
