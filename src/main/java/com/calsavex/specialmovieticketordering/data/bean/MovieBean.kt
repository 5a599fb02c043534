package com.calsavex.specialmovieticketordering.data.bean

/** A film; city_id is the city it was listed for when kept locally. */
data class MovieBean(
    val film_id: Int = 0,
    val film_name: String = "",
    val grade: String = "",
    val type: String = "",
    val duration: Int = 0,
    val actors: String = "",
    val intro: String = "",
    var city_id: Int? = null
)
