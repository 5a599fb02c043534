/*
 * Submits the order once the phone number is confirmed. It collects the selected available seats
 * and prices each from the show's area price list, or else its net price. It then serializes them
 * to JSON and sends them with the show id and phone through the view model, with
 * OrderSubmitSuccessAction as the success callback.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.calsavex.specialmovieticketordering.data.bean.AreaPriceBean
import com.calsavex.specialmovieticketordering.data.bean.SeatDataBean
import com.rainy.utils.getGson

class SubmitSeatOrderAction(private val seatFragment: CinemaSeatFragment,private val phone:String):() -> Unit{
    override fun invoke() {
        // Uses the same filter as CinemaSeatClickListener, so the submitted seats match the
        // chosen-seats text.
        val selectSeats = seatFragment.seatList.filter {
            it.selectStatus.get() && it.status == "N"
        }
        val seatDataList :MutableList<SeatDataBean> = mutableListOf()
        val area = mutableListOf<AreaPriceBean>()
        if (!TextUtils.isEmpty(seatFragment.showInfo.area_price)){
            val token = object :TypeToken<List<AreaPriceBean>>(){}.type
            area.addAll(getGson().fromJson<List<AreaPriceBean>>(seatFragment.showInfo.area_price,token))
        }
        selectSeats.forEach {
            seatDataList.add(SeatDataBean(it.areaId,it.seatId,it.lovestatus,it.seatNo,it.columnNo,it.rowNo,seatFragment.showInfo.net_price))
        }

        // For each seat, the price becomes the user_price of the area entry whose area equals its
        // area_id. Seats with an empty area_id or no match keep net_price, and when several
        // entries match, the last one wins.
        if (area.isNotEmpty()){
            seatDataList.forEach { seatDataBean ->
                area.forEach{
                    if (!TextUtils.isEmpty(seatDataBean.area_id)){
                        if (it.area == seatDataBean.area_id){
                            seatDataBean.price = it.price.user_price
                        }
                    }
                }
            }
        }
        println("====${getGson().toJson(seatDataList)}")
        val showid = seatFragment.showInfo.showid
        val seat_data = getGson().toJson(seatDataList)

        seatFragment.showLoading("加载中...")
        //网络请求订票
        seatFragment.viewModel.submitSeatRequest(phone,showid,seat_data,OrderSubmitSuccessAction(seatFragment,seat_data,phone))
    }
}
