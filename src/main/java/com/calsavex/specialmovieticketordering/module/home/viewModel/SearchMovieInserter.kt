/*
 * Saves a movie through the search view model's DAO without changing any of its fields.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.calsavex.specialmovieticketordering.data.bean.MovieBean

class SearchMovieInserter(private val model: SearchViewModel, private val movie: MovieBean) {
    fun insert() {
        model.movieDao.insert(movie)
    }
}
