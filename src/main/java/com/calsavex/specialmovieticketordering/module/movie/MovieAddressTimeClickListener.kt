package com.calsavex.specialmovieticketordering.module.movie

import android.view.View
import com.calsavex.specialmovieticketordering.data.bean.TimeBean

class MovieAddressTimeClickListener(val timeList: MutableList<TimeBean>,val addressFragment: MovieAddressFragment) :BindingListAdapter.OnItemClickListener<TimeBean>{
    override fun onItemClick(itemView: View, view: View, item: TimeBean, position: Int) {
        val time = item
        // Deselects all dates before marking the tapped one, then refreshes for that date.
        timeList.map {
            it.selectStatus.set(false)
        }
        time.selectStatus.set(true)
        addressFragment.viewModel.date.value = time.date
        addressFragment.viewModel.refresh()
    }
}
