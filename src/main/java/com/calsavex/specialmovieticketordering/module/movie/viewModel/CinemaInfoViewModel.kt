/*
 * Keeps a cinema screen's state: the id passed in its bundle and an observable name that starts
 * empty.
 */
package com.calsavex.specialmovieticketordering.module.movie.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel

class CinemaInfoViewModel(app: Application, bundle: Bundle, val api: MyApi) :
    MYBaseViewModel(app) {

    /**
     * Reads 0 when the bundle lacks this key.
     */
    val cinemaId = bundle.getInt("cinemaId")
    val cinemaName = MutableLiveData<String>("")
}
