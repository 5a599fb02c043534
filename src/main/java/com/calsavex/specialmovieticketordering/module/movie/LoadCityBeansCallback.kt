package com.calsavex.specialmovieticketordering.module.movie

import com.calsavex.specialmovieticketordering.data.bean.CityBean

class LoadCityBeansCallback(
    private val moviePageFragment: MoviePageFragment,
    private val cityName:String,
    ):(List<CityBean>) -> Unit{
    override fun invoke(cityBeans: List<CityBean>) {
        // Appends rather than replaces, so earlier entries in cityBeans remain and are shown too.
        moviePageFragment.cityBeans.addAll(cityBeans)
        val cityBean =moviePageFragment.cityBeans
        moviePageFragment.showCityMovies(cityName, cityBean)
    }
}
