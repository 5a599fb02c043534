package com.calsavex.specialmovieticketordering.data.bean

import androidx.databinding.ObservableBoolean

/**
 * One seat of a show's seat map. status "N" is free, "Y" sold; lovestatus 1 and 2 are the left and
 * right halves of a couple seat, 0 a single seat.
 */
class Seat {
    var seatId: String = ""
    var seatNo: String = ""
    var rowNo: Int = 0
    var columnNo: Int = 0
    var areaId: String? = null
    var status: String = "N"
    var lovestatus: Int = 0
    @Transient
    val selectStatus = ObservableBoolean(false)
}
