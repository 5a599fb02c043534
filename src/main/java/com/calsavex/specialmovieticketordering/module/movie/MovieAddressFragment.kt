/*
 * Builds the cinema list for one movie: a horizontal row of three dates with the view model's date
 * marked, a list of cinemas filled from the view model's list, and a refresh that starts loading.
 * Tapping a cinema opens its info screen with its id.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.MovieAddressBean
import com.calsavex.specialmovieticketordering.module.movie.viewModel.MovieAddressViewModel

/** The cinemas near the user that show the movie on the chosen date; a tap opens the cinema. */
class MovieAddressFragment : Fragment() {
    lateinit var viewModel: MovieAddressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = apiViewModel(::MovieAddressViewModel)
        val root = bindView(inflater, container, R.layout.fragment_movie_address, viewModel)
        root.findViewById<TextView>(R.id.tv_title).text = viewModel.movieName
        // Needs the view model's date to be set; the !! throws when it is null.
        val times = dateRow(viewModel.date.value!!)
        root.list(R.id.rv_time, R.layout.item_time, MovieAddressTimeClickListener(times, this), RecyclerView.HORIZONTAL)
            .setList(times)
        val cinemas = root.list(R.id.rv_list, R.layout.item_movie_address, object : BindingListAdapter.OnItemClickListener<MovieAddressBean> {
            override fun onItemClick(itemView: View, view: View, item: MovieAddressBean, position: Int) =
                com.welsalia.base.util.d(this@MovieAddressFragment).b("cinemaId", item.cinema_id)
                    .a(CinemaInfoFragment::class.java, null)
        })
        // Items that are not MovieAddressBean are dropped before display.
        viewModel.list.observe(viewLifecycleOwner) { cinemas.setList(it.filterIsInstance<MovieAddressBean>()) }
        viewModel.refresh()
        return root
    }
}
