/*
 * Builds the show list: a row of three dates with the view model's date marked, a list of shows
 * filled from the view model's list, and a refresh that starts loading. Tapping a show opens the
 * seat screen with the cinema name and show id.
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
import com.calsavex.specialmovieticketordering.data.bean.ShowBean
import com.calsavex.specialmovieticketordering.module.movie.viewModel.CinemaShowViewModel
import com.welsalia.base.util.d

/** The shows of a film at a cinema on the chosen date; a show tap opens its seats. */
class CinemaShowFragment : Fragment() {
    lateinit var viewModel: CinemaShowViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = apiViewModel(::CinemaShowViewModel)
        val root = bindView(inflater, container, R.layout.fragment_cinema_show, viewModel)
        root.findViewById<TextView>(R.id.tv_title).text = viewModel.cinemaName
        // The view model's date must already hold a value; the !! throws otherwise.
        val times = dateRow(viewModel.date.value!!)
        root.list(R.id.rv_time, R.layout.item_time, CinemaTimeClickListener(times, this), RecyclerView.HORIZONTAL)
            .setList(times)
        val shows = root.list(R.id.rv_list, R.layout.item_cinema_show, object : BindingListAdapter.OnItemClickListener<ShowBean> {
            override fun onItemClick(itemView: View, view: View, item: ShowBean, position: Int) =
                d(this@CinemaShowFragment).b("cinemaName", viewModel.cinemaName).b("showId", item.showid)
                    .a(CinemaSeatFragment::class.java, null)
        })
        // Only ShowBean items are kept, so other entries in the list are never shown.
        viewModel.list.observe(viewLifecycleOwner) { shows.setList(it.filterIsInstance<ShowBean>()) }
        viewModel.refresh()
        return root
    }

    companion object {
        /**
         * The three values become this screen's arguments, from which apiViewModel makes its view
         * model.
         */
        fun start(cinemaName: String, filmId: Int, cinemaId: Int, fragment: Fragment) =
            d(fragment).b("cinemaName", cinemaName).b("movieId", filmId).b("cinemaId", cinemaId)
                .a(CinemaShowFragment::class.java, null)
    }
}
