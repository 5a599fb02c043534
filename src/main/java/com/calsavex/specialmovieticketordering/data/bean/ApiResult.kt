package com.calsavex.specialmovieticketordering.data.bean

/** Every answer of the movie API: code 0 with data, or another code with the message and no data. */
data class ApiResult<T>(val code: Int = 0, val message: String = "", val data: T? = null)

data class PageBean<T>(val data: List<T> = emptyList())

data class ShowListBean(val show_list: List<ShowBean> = emptyList())

data class CinemaInfoBean(
    val cinema_name: String = "",
    val address: String = "",
    val film_list: List<MovieBean> = emptyList()
)

data class ShowSeatBean(
    val show_info: ShowBean = ShowBean(),
    val column_count: Int = 0,
    val seat_list: List<Seat> = emptyList()
)
