package com.calsavex.specialmovieticketordering.data.bean

/** A chosen seat as sent with an order (seat_data). */
data class SeatDataBean(
    val area_id: String?,
    val seat_id: String,
    val lovestatus: Int,
    val seat_no: String,
    val column_no: Int,
    val row_no: Int,
    var price: String
)
