/*
 * Detail page for one movie passed as JSON under "movie". The movie is written through the view
 * model and then read back by film_id, and only that read copy fills the name, detail, actors and
 * intro views. The cinemas button's handler uses the movie's id and name along with the view
 * model's city. start builds the arguments this page expects.
 */
package com.calsavex.specialmovieticketordering.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.module.home.viewModel.MovieInfoViewModel
import com.calsavex.specialmovieticketordering.module.movie.MovieAddressFragment
import com.rainy.utils.getGson
import com.welsalia.base.util.d

/** A movie's details: the tapped movie is kept locally and shown as read back. */
class MovieInfoFragment : Fragment() {
    lateinit var viewModel: MovieInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application
        val args = requireArguments()
        // The whole argument bundle goes to the view model.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { MovieInfoViewModel(app, args) } })[MovieInfoViewModel::class.java]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_movie_info, container, false)
        binding.setVariable(BR.page, this)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Parses the "movie" JSON written by start back into a MovieBean with getGson.
        val movie = getGson().fromJson(requireArguments().getString("movie"), MovieBean::class.java)
        viewModel.insertMovie(movie) {
            // The query runs only inside the insert callback, so nothing is shown until both steps
            // finish.
            viewModel.queryMovie(movie.film_id) { show(view, it) }
        }
    }

    private fun show(view: View, movie: MovieBean) {
        view.findViewById<TextView>(R.id.tv_name).text = movie.film_name
        // Same movie_detail format as bindMovie: grade, type, duration.
        view.findViewById<TextView>(R.id.tv_detail).text = getString(R.string.movie_detail, movie.grade, movie.type, movie.duration)
        view.findViewById<TextView>(R.id.tv_actors).text = movie.actors
        view.findViewById<TextView>(R.id.tv_intro).text = movie.intro
        view.findViewById<View>(R.id.btn_cinemas).setOnClickListener {
            // film_id is turned into a string here, and the city comes from the view model rather
            // than from the movie.
            d(this).b("cityBean", viewModel.city).b("movieId", movie.film_id.toString()).b("movieName", movie.film_name)
                .a(MovieAddressFragment::class.java, null)
        }
    }

    companion object {
        /**
         * The JSON form and the "movie" key used here are what onViewCreated parses.
         */
        fun start(fragment: Fragment, movie: MovieBean, city: CityBean) {
            d(fragment).b("movie", getGson().toJson(movie)).b("cityBean", city).a(MovieInfoFragment::class.java, null)
        }
    }
}
