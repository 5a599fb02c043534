/*
 * Searches the movies of one city by keyword. Each text change stores the keyword in
 * SearchViewModel and calls refresh, and the list and empty LiveData drive the adapter and the
 * tv_empty label. Tapping a result first goes through insertMovie and then opens MovieInfoFragment
 * with that movie and the view model's city.
 */
package com.calsavex.specialmovieticketordering.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.home.viewModel.SearchViewModel
import com.calsavex.specialmovieticketordering.module.movie.BindingListAdapter

/** Search by name among the movies of the city in the arguments ("cityBean"). */
class MovieSearchFragment : Fragment() {
    lateinit var viewModel: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application
        val args = requireArguments()
        viewModel = ViewModelProvider(this, viewModelFactory {
            // Each view model gets its own MyApi from MyApi.create, along with the Application and
            // the argument bundle.
            initializer { SearchViewModel(app, args, MyApi.create(app)) }
        })[SearchViewModel::class.java]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_movie_search, container, false)
        binding.setVariable(BR.page, this)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = BindingListAdapter(R.layout.item_search_movie, BR.item, object : BindingListAdapter.OnItemClickListener<MovieBean> {
            override fun onItemClick(itemView: View, view: View, item: MovieBean, position: Int) {
                // The details page opens only from the insert callback, so an insert that never
                // calls back opens nothing.
                viewModel.insertMovie(item) { MovieInfoFragment.start(this@MovieSearchFragment, item, viewModel.city) }
            }
        })
        val rvSearch = view.findViewById<RecyclerView>(R.id.rv_search)
        rvSearch.layoutManager = LinearLayoutManager(requireContext())
        rvSearch.adapter = adapter
        // The cast is unchecked, so each entry must be a MovieBean for the adapter's rows.
        @Suppress("UNCHECKED_CAST")
        viewModel.list.observe(viewLifecycleOwner) { adapter.setList(it as List<MovieBean>) }
        viewModel.empty.observe(viewLifecycleOwner) {
            // true shows tv_empty; false hides it without keeping its space.
            view.findViewById<View>(R.id.tv_empty).visibility = if (it) View.VISIBLE else View.GONE
        }
        view.findViewById<EditText>(R.id.et_keyword).doAfterTextChanged {
            // Runs on every change, including clearing the field, with the keyword set before
            // refresh starts.
            viewModel.keyword.value = it.toString()
            viewModel.refresh()
        }
    }
}
