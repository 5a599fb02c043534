/*
 * Loads the movies of the city passed in the arguments from the network and keeps those whose
 * names match the keyword, for the list base class; an opened result can also be stored in the
 * local movie store.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.data.db.MovieDao
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseListViewModel
import com.calsavex.specialmovieticketordering.module.movie.AGENT_ID
import com.calsavex.specialmovieticketordering.module.movie.APP_ID
import com.calsavex.specialmovieticketordering.module.movie.apiSign

class SearchViewModel(app: Application, bundle: Bundle, val api: MyApi) : MYBaseListViewModel(app) {
    val movieDao = MovieDao(context)
    /**
     * The screen cannot open without a "cityBean" argument: the !! throws if it is missing.
     */
    val city = bundle.getParcelable<CityBean>("cityBean")!!
    val keyword = MutableLiveData("")

    /** The city's movies whose name contains the keyword. */
    override suspend fun loadData(): List<MovieBean> {
        // Surrounding spaces are dropped; a blank keyword keeps every movie, since every name
        // contains the empty string.
        val word = keyword.value!!.trim()
        val sign = apiSign("city_id" to city.cityId.toString())
        val movies = api.getCityMovies(AGENT_ID, APP_ID, city.cityId, sign).data ?: emptyList()
        // Matching ignores case, so "avatar" finds "Avatar 2".
        return movies.filter { it.film_name.contains(word, ignoreCase = true) }
    }

    /** Keeps an opened result locally, then calls success. */
    fun insertMovie(movie: MovieBean, success: () -> Unit) {
        val done = UnitCallbackInvoker(success)
        SearchMovieInserter(this, movie).insert()
        done()
    }
}
