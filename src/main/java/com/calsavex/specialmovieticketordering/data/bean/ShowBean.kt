package com.calsavex.specialmovieticketordering.data.bean

/** A show; area_price is the JSON text of a list of AreaPriceBean, net_price the price of other seats. */
data class ShowBean(
    val showid: String = "",
    val show_date: String = "",
    val show_time: String = "",
    val hall_name: String = "",
    val language: String = "",
    val net_price: String = "",
    val area_price: String? = null
)
