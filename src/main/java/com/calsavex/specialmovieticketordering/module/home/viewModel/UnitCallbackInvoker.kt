/*
 * Wraps a no-argument callback so that calling the instance runs it.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

class UnitCallbackInvoker(private val success: () -> Unit) {
    operator fun invoke() { success() }
}
