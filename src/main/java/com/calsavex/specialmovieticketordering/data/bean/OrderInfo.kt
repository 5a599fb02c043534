/*
 * The order number the server returns from submitOrder.
 */
package com.calsavex.specialmovieticketordering.data.bean

data class OrderInfo(val order_number: String = "")
