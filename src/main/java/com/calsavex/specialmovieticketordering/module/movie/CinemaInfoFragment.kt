/*
 * Builds the cinema screen: the view model comes from the arguments, the film list's taps go to a
 * listener bound to this fragment, and one signed request fills the address, the title and the
 * films.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.module.movie.viewModel.CinemaInfoViewModel
import kotlinx.coroutines.launch

/** A cinema's name, address and films; a film tap opens its shows there. */
class CinemaInfoFragment : Fragment() {
    lateinit var viewModel: CinemaInfoViewModel
    /**
     * Reads through viewModel, so it is usable only after onCreateView has set it.
     */
    val cinemaId get() = viewModel.cinemaId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = apiViewModel(::CinemaInfoViewModel)
        val root = bindView(inflater, container, R.layout.fragment_cinema_info, viewModel)
        val films = root.list(R.id.rv_list, R.layout.item_cinema, CinemaInfoClickListener(this))
        viewModel.cinemaName.observe(viewLifecycleOwner) { root.findViewById<TextView>(R.id.tv_title).text = it }
        viewModel.viewModelScope.launch {
            val sign = apiSign("cinemaid" to cinemaId.toString())
            // With no data the coroutine ends here, and the address, title and list stay empty.
            val info = viewModel.api.getCinemaMovies(AGENT_ID, APP_ID, cinemaId, sign).data ?: return@launch
            root.findViewById<TextView>(R.id.tv_address).text = info.address
            // Setting the name triggers the observer above, which writes the title.
            viewModel.cinemaName.value = info.cinema_name
            films.setList(info.film_list)
        }
        return root
    }
}
