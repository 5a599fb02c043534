/*
 * Shows the current city and hosts a MoviePageFragment child that lists that city's movies. The
 * city comes either from the shared MyApplication.location or from a CitySelectFragment result; in
 * both cases the label changes and moviePage is told. The activity-scoped HomePageViewModel then
 * fetches the city list for moviePage and starts locating.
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
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.MainActivity
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.module.home.viewModel.HomePageViewModel
import com.calsavex.specialmovieticketordering.module.movie.MoviePageFragment

/** Home: the located (or picked) city, its movies, and the way to the city picker and search. */
class HomePageFragment : Fragment() {
    lateinit var viewModel: HomePageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so it survives the destruction of this fragment's view.
        viewModel = HomePageViewModel.get(requireActivity())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_home_page, container, false)
        binding.setVariable(BR.page, this)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child is already in the container and is reused; otherwise it is
        // added with commitNow, so it exists before the listeners below use it.
        val moviePage = childFragmentManager.findFragmentById(R.id.fl_movie_page) as MoviePageFragment?
            ?: MoviePageFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.fl_movie_page, it).commitNow()
            }
        val tvCity = view.findViewById<TextView>(R.id.tv_city)
        // Only a newly located city: a fix in the same city keeps a picked one.
        MyApplication.location.map { it?.city }.distinctUntilChanged().observe(viewLifecycleOwner) { city ->
            tvCity.text = city ?: getString(R.string.no_position)
            // A null city only shows no_position; moviePage is told only about a real city.
            city?.let { moviePage.showCity(it) }
        }
        // Tied to viewLifecycleOwner, so the listener goes away with the view; the bundle must
        // carry "cityName" or the !! throws.
        parentFragmentManager.setFragmentResultListener(CitySelectFragment.RESULT, viewLifecycleOwner) { _, result ->
            val cityName = result.getString("cityName")!!
            tvCity.text = cityName
            // The picked name is shown together with the cityBeans that moviePage already holds.
            moviePage.showCityMovies(cityName, moviePage.cityBeans)
        }
        tvCity.setOnClickListener {
            (requireActivity() as MainActivity).open(CitySelectFragment.newInstance(moviePage.cityBeans))
        }
        view.findViewById<View>(R.id.tv_search).setOnClickListener {
            // Nothing happens while moviePage has no city.
            moviePage.city?.let {
                com.welsalia.base.util.d(this).b("cityBean", it).a(MovieSearchFragment::class.java, null)
            }
        }
        // Both calls only launch coroutines, so the city list and the location fix may arrive in
        // either order.
        viewModel.getCityList { moviePage.showCity(moviePage.cityName, it) }
        viewModel.locate()
    }
}
