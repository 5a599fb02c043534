package com.calsavex.specialmovieticketordering.data.bean

/** A cinema showing the film on the chosen date; distance in km from the position sent. */
data class MovieAddressBean(
    val cinema_id: Int = 0,
    val cinema_name: String = "",
    val address: String = "",
    val distance: Double = 0.0,
    val min_price: String = ""
)
