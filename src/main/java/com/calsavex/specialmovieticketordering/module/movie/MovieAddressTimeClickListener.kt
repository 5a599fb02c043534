/*
 * The same single-selection date picker as CinemaTimeClickListener, here feeding
 * MovieAddressFragment's view model: it clears every entry, selects the tapped one, stores its
 * date and then refreshes.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.view.View
import com.calsavex.specialmovieticketordering.data.bean.TimeBean

class MovieAddressTimeClickListener(val timeList: MutableList<TimeBean>,val addressFragment: MovieAddressFragment) :BindingListAdapter.OnItemClickListener<TimeBean>{
    override fun onItemClick(itemView: View, view: View, item: TimeBean, position: Int) {
        timeList.forEach {
            it.selectStatus.set(false)
        }
        item.selectStatus.set(true)
        addressFragment.viewModel.date.value = item.date
        addressFragment.viewModel.refresh()
    }
}
