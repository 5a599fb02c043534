package com.calsavex.specialmovieticketordering.module.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.module.home.MovieInfoFragment
import com.calsavex.specialmovieticketordering.module.home.viewModel.HomePageViewModel
import com.calsavex.specialmovieticketordering.util.DialogUtil

/** The movies of one city, and the city list (loaded when the home starts, or again by reload). */
class MoviePageFragment : Fragment() {
    val cityBeans = mutableListOf<CityBean>()
    var cityName = ""
    /** The city whose movies are shown. */
    var city: CityBean? = null
    lateinit var viewModel: HomePageViewModel
    private val adapter = BindingListAdapter(R.layout.item_hot_movie, BR.item, object : BindingListAdapter.OnItemClickListener<MovieBean> {
        override fun onItemClick(itemView: View, view: View, item: MovieBean, position: Int) {
            MovieInfoFragment.start(this@MoviePageFragment, item, city!!)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = HomePageViewModel.get(requireActivity())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_movie_page, container, false)
        binding.setVariable(BR.page, this)
        binding.setVariable(BR.viewModel, viewModel)
        val rvMovie = binding.root.findViewById<RecyclerView>(R.id.rv_movie)
        rvMovie.layoutManager = LinearLayoutManager(requireContext())
        rvMovie.adapter = adapter
        return binding.root
    }

    /** Shows the movies of the city named cityName; a city not in the list offers a reload. */
    fun showCityMovies(cityName: String, cityBeans: List<CityBean>) {
        this.cityName = cityName
        val cityBean = cityBeans.firstOrNull { cityName.startsWith(it.cityName) }
        if (cityBean == null) {
            DialogUtil.getInstance().showConfirmDialog(
                requireActivity(), getString(R.string.no_city_title), getString(R.string.no_city_message, cityName),
                EmptyMoviePageCallback, ReloadMoviePageAction(this)
            )
            return
        }
        city = cityBean
        viewModel.getCityMovies(cityBean.cityId) { movies ->
            adapter.setList(movies)
            requireView().findViewById<View>(R.id.tv_empty).visibility = if (movies.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Shows the movies of cityName once the city list is there; [loaded] is the list loaded at the home's start. */
    fun showCity(cityName: String, loaded: List<CityBean> = emptyList()) {
        this.cityName = cityName
        cityBeans.addAll(loaded)
        if (cityName.isNotEmpty() && cityBeans.isNotEmpty()) showCityMovies(cityName, cityBeans)
    }

    /** Loads the city list again, then shows the movies of cityName. */
    fun reload() {
        cityBeans.clear()
        viewModel.getCityList(LoadCityBeansCallback(this, cityName))
    }
}
