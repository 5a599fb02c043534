/*
 * Runs after an order is submitted. It hides the loading state that SubmitSeatOrderAction showed
 * and hands the show id, order number, cinema name, seat JSON and phone, each keyed by name,
 * through the chained calls together with OrderFragment's class. It then finishes the seat
 * screen's activity.
 */
package com.calsavex.specialmovieticketordering.module.movie

import com.calsavex.specialmovieticketordering.data.bean.OrderInfo
import com.calsavex.specialmovieticketordering.module.order.OrderFragment

class OrderSubmitSuccessAction(private val seatFragment: CinemaSeatFragment, private val seatData: String, private val tel:String):(OrderInfo) -> Unit{
    override fun invoke(orderinfo: OrderInfo) {
        seatFragment.hideLoading()
        com.welsalia.base.util.d(seatFragment).apply {
                    b("showId",seatFragment.showInfo.showid)
                    b("orderNumber",orderinfo.order_number)
                    b("cinemaName",seatFragment.viewModel.cinemaName)
                    b("seatData",seatData)
                    b("tel",tel)
                }.a(OrderFragment::class.java, null)
        seatFragment.requireActivity().finish()
    }
}
