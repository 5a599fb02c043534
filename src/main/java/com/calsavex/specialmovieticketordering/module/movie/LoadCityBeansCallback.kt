package com.calsavex.specialmovieticketordering.module.movie

import com.calsavex.specialmovieticketordering.data.bean.CityBean

class LoadCityBeansCallback(
    private val moviePageFragment: MoviePageFragment,
    private val cityName:String,
    ):(List<CityBean>) -> Unit{
    override fun invoke(cityBeans: List<CityBean>) {
        // Appends to cityBeans, which reload() has cleared, so each city is listed once.
        moviePageFragment.cityBeans.addAll(cityBeans)
        moviePageFragment.showCityMovies(cityName, moviePageFragment.cityBeans)
    }
}
