package com.calsavex.specialmovieticketordering.data.bean

import androidx.databinding.ObservableBoolean

/** A day to pick shows for, as yyyy-MM-dd. */
data class TimeBean(val date: String, val selectStatus: ObservableBoolean = ObservableBoolean(false))
