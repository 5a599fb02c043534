package com.calsavex.specialmovieticketordering.data.bean

/** The price of the seats of one area of a show. */
data class AreaPriceBean(val area: String = "", val price: PriceBean = PriceBean())

data class PriceBean(val user_price: String = "")
