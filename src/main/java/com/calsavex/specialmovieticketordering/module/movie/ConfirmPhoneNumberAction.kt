/*
 * Shows a confirm dialog that echoes the given phone number; cancelling does nothing, and
 * confirming runs SubmitSeatOrderAction with the seat fragment and that same phone.
 */
package com.calsavex.specialmovieticketordering.module.movie

import com.calsavex.specialmovieticketordering.util.DialogUtil

class ConfirmPhoneNumberAction(private val seatFragment:CinemaSeatFragment):(String) -> Unit{
    override fun invoke(phone: String) {
        DialogUtil.getInstance()!!.showConfirmDialog(
            activity = seatFragment.requireActivity(),
            title = "温馨提示",
            message = "核对您的购票的手机号为: $phone",
            onCancel = EmptyCancelCallback,
            onConfirm = SubmitSeatOrderAction(seatFragment,phone)

        )
    }
}
