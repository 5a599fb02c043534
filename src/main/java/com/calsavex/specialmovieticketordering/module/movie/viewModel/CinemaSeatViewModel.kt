/*
 * Reads the cinema name and show id from the bundle and exposes texts for the seat screen, each
 * starting empty. An order submission signs the phone, show id and seat data, calls the order API
 * in viewModelScope, and either passes the returned data to the callback or posts a reason to
 * orderError.
 */
package com.calsavex.specialmovieticketordering.module.movie.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calsavex.specialmovieticketordering.data.bean.OrderInfo
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel
import com.calsavex.specialmovieticketordering.module.movie.AGENT_ID
import com.calsavex.specialmovieticketordering.module.movie.APP_ID
import com.calsavex.specialmovieticketordering.module.movie.apiSign
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CinemaSeatViewModel(app: Application, bundle: Bundle, val api: MyApi) : MYBaseViewModel(app) {

    /**
     * Throws when the bundle lacks this key.
     */
    val cinemaName = bundle.getString("cinemaName")!!
    val showId = bundle.getString("showId")!!
    val seatText = MutableLiveData<String>("")
    val priceText = MutableLiveData<String>("")
    val timeText = MutableLiveData<String>("")
    val chosenSeats = MutableLiveData<String>("")
    // Why an order failed: the server's message, or the request's error.
    val orderError = MutableLiveData<String>()

    fun submitSeatRequest(phone: String, showid: String, seat_data: String, onSuccess: (OrderInfo) -> Unit) {
        viewModelScope.launch {
            val sign = apiSign("phone" to phone, "showid" to showid, "seat_data" to seat_data)
            val result = runCatching { api.submitOrder(AGENT_ID, APP_ID, phone, showid, seat_data, sign) }
                .onFailure { if (it is CancellationException) throw it }
            // A response without data counts as failure: the server message is posted, or the
            // exception text if the call threw.
            result.getOrNull()?.data?.let(onSuccess)
                ?: orderError.setValue(result.getOrNull()?.message ?: result.exceptionOrNull().toString())
        }
    }

}
