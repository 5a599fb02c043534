/*
 * Looks up movies by film id through the view model's DAO and returns the first match.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.calsavex.specialmovieticketordering.data.bean.MovieBean

class MovieByFilmIdLoader(
    private val model: MovieInfoViewModel,
    private val filmId: Int
) {
    fun load(): MovieBean? {
        // Yields null when the query returns null or an empty list.
        return model.movieDao.queryByFilmId(filmId)?.firstOrNull()
    }
}
