/*
 * Builds the seat screen. The show's seats are fetched with a signed request. The show details
 * then fill LiveData that observers copy into text views, the seats go into a grid, and only then
 * is the buy button wired. Order errors close the loading dialog and show a message; showLoading
 * and hideLoading share one dialog reference.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.Seat
import com.calsavex.specialmovieticketordering.data.bean.ShowBean
import com.calsavex.specialmovieticketordering.module.movie.viewModel.CinemaSeatViewModel
import com.calsavex.specialmovieticketordering.util.DialogUtil
import kotlinx.coroutines.launch

/** A show's seat map: taps choose seats, the chosen ones are listed, the buy button orders them. */
class CinemaSeatFragment : Fragment() {
    val seatList = mutableListOf<Seat>()
    lateinit var viewModel: CinemaSeatViewModel
    lateinit var showInfo: ShowBean
    private var loading: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = apiViewModel(::CinemaSeatViewModel)
        val root = bindView(inflater, container, R.layout.fragment_cinema_seat, viewModel)
        root.findViewById<TextView>(R.id.tv_title).text = viewModel.cinemaName
        // Each text view id is paired with the LiveData whose value it shows, so one loop sets up
        // all four observers.
        mapOf(R.id.tv_time to viewModel.timeText, R.id.tv_hall to viewModel.seatText, R.id.tv_price to viewModel.priceText,
            R.id.tv_chosen to viewModel.chosenSeats).forEach { (id, text) ->
            text.observe(viewLifecycleOwner) { root.findViewById<TextView>(id).text = it }
        }
        // The same callback goes to both buttons of the failure dialog.
        viewModel.orderError.observe(viewLifecycleOwner) {
            hideLoading()
            DialogUtil.getInstance().showConfirmDialog(requireActivity(), "温馨提示", getString(R.string.order_failed, it),
                EmptyCallbackCinemaSeat, EmptyCallbackCinemaSeat)
        }
        val seats = BindingListAdapter(R.layout.item_seat, BR.item, CinemaSeatClickListener(this))
        viewModel.viewModelScope.launch {
            val map = viewModel.api.getShowSeats(AGENT_ID, APP_ID, viewModel.showId, apiSign("showid" to viewModel.showId)).data
                ?: return@launch
            showInfo = map.show_info
            viewModel.timeText.value = "${showInfo.show_date} ${showInfo.show_time} ${showInfo.language}"
            viewModel.seatText.value = showInfo.hall_name
            // The price is shown with a yuan sign, so a net_price of 35 reads "¥35".
            viewModel.priceText.value = "¥${showInfo.net_price}"
            seatList.addAll(map.seat_list)
            root.findViewById<RecyclerView>(R.id.rv_seat).apply {
                // The grid has as many columns as the map says, so the flat seat list wraps into
                // rows; with a column count of 10, list positions 11 to 20 form the second row.
                layoutManager = GridLayoutManager(context, map.column_count)
                adapter = seats
            }
            seats.setList(seatList)
            // Buying needs showInfo, so only once the seat map is there.
            root.findViewById<View>(R.id.btn_buy).setOnClickListener { ShowPhoneInputDialogAction(this@CinemaSeatFragment)() }
        }
        return root
    }

    fun showLoading(text: String) {
        // Not cancelable, so it stays until hideLoading dismisses it.
        loading = AlertDialog.Builder(requireContext()).setMessage(text).setCancelable(false).show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    /** Seat numbers come ready to show (e.g. 3排4座). */
    object Formatter {
        /**
         * Returns its argument unchanged.
         */
        val instance: (String) -> CharSequence = { it }
    }
}
