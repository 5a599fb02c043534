/*
 * No-op callback; ConfirmPhoneNumberAction passes it as onCancel, so cancelling the confirmation
 * does nothing.
 */
package com.calsavex.specialmovieticketordering.module.movie

object EmptyCancelCallback:() -> Unit{
    override fun invoke() {

    }
}
