/*
 * Makes the tapped date the only selected entry in timeList, stores its date in the show
 * fragment's view model, then asks that view model to refresh.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.view.View
import com.calsavex.specialmovieticketordering.data.bean.TimeBean

class CinemaTimeClickListener(val timeList: MutableList<TimeBean>,val cinemaShowFragment: CinemaShowFragment):BindingListAdapter.OnItemClickListener<TimeBean> {
    override fun onItemClick(itemView: View, view: View, item: TimeBean, position: Int) {
        timeList.forEach {
            it.selectStatus.set(false)
        }
        item.selectStatus.set(true)
        cinemaShowFragment.viewModel.date.value = item.date
        cinemaShowFragment.viewModel.refresh()
    }
}
