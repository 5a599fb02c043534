package com.calsavex.specialmovieticketordering.module.movie.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel

class CinemaSeatViewModel(app: Application, bundle: Bundle, val api: MyApi) : MYBaseViewModel(app) {

    /**
     * Both extras are required; a missing cinemaName or showId throws here, when the view model is
     * built.
     */
    val cinemaName = bundle.getString("cinemaName")!!
    val showId = bundle.getString("showId")!!
    val seatText = MutableLiveData<String>("")
    val priceText = MutableLiveData<String>("")
    val timeText = MutableLiveData<String>("")
    val totalPrice = MutableLiveData<String>("")

}
