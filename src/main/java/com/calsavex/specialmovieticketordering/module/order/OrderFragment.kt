/*
 * Shows the placed order from the fragment's arguments, decoding the seat list from JSON and
 * filling one formatted string.
 */
package com.calsavex.specialmovieticketordering.module.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.SeatDataBean
import com.rainy.utils.getGson

/** The order just placed: number, cinema, show, seats with their prices and phone, from the arguments. */
class OrderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_order, container, false).root
        val args = requireArguments()
        // The "seatData" argument is a JSON array; each seat becomes "seat price", and the seats
        // join with "、", e.g. "3排4座 ¥35、3排5座 ¥35".
        val seats = getGson().fromJson(args.getString("seatData"), Array<SeatDataBean>::class.java)
            .joinToString("、") { "${it.seat_no} ¥${it.price}" }
        // The five values fill order_detail in this order: number, cinema, show id, seats, phone.
        root.findViewById<TextView>(R.id.tv_order).text = getString(R.string.order_detail, args.getString("orderNumber"),
            args.getString("cinemaName"), args.getString("showId"), seats, args.getString("tel"))
        return root
    }
}
