package com.calsavex.specialmovieticketordering.module.home.viewModel

import android.app.Application
import android.os.Bundle
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.data.db.MovieDao
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel

class MovieInfoViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val movieDao = MovieDao(context)
    val city = bundle.getParcelable<CityBean>("cityBean")

    /** Keeps the movie locally under this screen's city. */
    fun insertMovie(movie: MovieBean, success: () -> Unit) {
        val done = SuccessCallbackInvoker(success)
        MovieCityInserter(movie, this).insert()
        done()
    }

    /** Reads a kept movie back; success is not called when the film is not kept. */
    fun queryMovie(filmId: Int, success: (MovieBean) -> Unit) {
        MovieSuccessCallback(success)(MovieByFilmIdLoader(this, filmId).load())
    }
}
