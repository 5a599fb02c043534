package com.calsavex.specialmovieticketordering.data.bean

data class OrderInfo(
    val order_number: String = "",
    val showid: String = "",
    val phone: String = "",
    val seat_count: Int = 0,
    val total_price: String = ""
)
