/*
 * Opens CinemaShowFragment for the clicked film, passing the cinema name, the film id and the
 * cinema id; cinemaName must already hold a value, or the click throws.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.view.View
import com.calsavex.specialmovieticketordering.data.bean.MovieBean

class CinemaInfoClickListener(val cinemaInfoFragment: CinemaInfoFragment):BindingListAdapter.OnItemClickListener<MovieBean> {
    override fun onItemClick(
        itemView: View,
        view: View,
        item: MovieBean,
        position: Int
    ) {
        CinemaShowFragment.start(cinemaInfoFragment.viewModel.cinemaName.value!!,item.film_id,cinemaInfoFragment.cinemaId,cinemaInfoFragment)
    }
}
