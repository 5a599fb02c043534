/*
 * Tags a movie with the current city's id, then saves it through the view model's DAO.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.calsavex.specialmovieticketordering.data.bean.MovieBean

class MovieCityInserter(private val movie: MovieBean, private val model: MovieInfoViewModel) {
    fun insert() {
        // With no city set, city_id becomes null before insertion.
        movie.city_id = model.city?.cityId
        model.movieDao.insert(movie)
    }
}
