package com.calsavex.specialmovieticketordering.module.movie

import com.calsavex.specialmovieticketordering.util.PhoneInputDialog

class ShowPhoneInputDialogAction(private val seatFragment: CinemaSeatFragment):() -> Unit{
    override fun invoke() {
        val activity =seatFragment.requireActivity()
        // Opens the phone input dialog; the entered number goes to ConfirmPhoneNumberAction for
        // checking.
        com.rainy.dialog.b.a(PhoneInputDialog(activity,3,ConfirmPhoneNumberAction(seatFragment))).o(activity)
    }
}
