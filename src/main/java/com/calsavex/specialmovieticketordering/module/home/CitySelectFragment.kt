/*
 * Shows the city from the latest location fix and a list of cities passed in by newInstance, and
 * reports a tap on either to the parent fragment manager. onCreateView builds a
 * CitySelectViewModel scoped to this fragment and binds it together with the fragment.
 * onViewCreated wires the located-city label and the list adapter, then starts locate. pick sends
 * the name under RESULT and pops this fragment off the back stack.
 */
package com.calsavex.specialmovieticketordering.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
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
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.module.home.viewModel.CitySelectViewModel
import com.calsavex.specialmovieticketordering.module.movie.BindingListAdapter

/** City picker: the located city and the city list; the picked name goes back as a fragment result. */
class CitySelectFragment : Fragment() {
    lateinit var viewModel: CitySelectViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application
        // A new fragment instance gets a new view model, whose locatedCity starts from
        // MyApplication.location at that moment.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { CitySelectViewModel(app) } })[CitySelectViewModel::class.java]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_city_select, container, false)
        binding.setVariable(BR.page, this)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvLocated = view.findViewById<TextView>(R.id.tv_located_city)
        viewModel.locatedCity.observe(viewLifecycleOwner) {
            // A null city, meaning no fix yet, shows no_position; otherwise the name is formatted
            // into located_city.
            tvLocated.text = if (it == null) getString(R.string.no_position) else getString(R.string.located_city, it)
        }
        // Tapping the label does nothing until a city is known.
        tvLocated.setOnClickListener { viewModel.locatedCity.value?.let { pick(it) } }
        val adapter = BindingListAdapter(R.layout.item_hot_city, BR.item, object : BindingListAdapter.OnItemClickListener<CityBean> {
            override fun onItemClick(itemView: View, view: View, item: CityBean, position: Int) = pick(item.cityName)
        })
        // The "cityBeans" argument is required, so a fragment not created by newInstance fails
        // here.
        adapter.setList(requireArguments().getParcelableArrayList<CityBean>("cityBeans")!!)
        val rvCity = view.findViewById<RecyclerView>(R.id.rv_city)
        rvCity.layoutManager = LinearLayoutManager(requireContext())
        rvCity.adapter = adapter
        // locate updates the label only through locatedCity; a fetch that leaves no fix keeps the
        // earlier value.
        viewModel.locate()
    }

    private fun pick(cityName: String) {
        // The result key is RESULT and the bundle key is "cityName", which HomePageFragment reads
        // through the same parent manager.
        parentFragmentManager.setFragmentResult(RESULT, bundleOf("cityName" to cityName))
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val RESULT = "citySelect"

        fun newInstance(cityBeans: List<CityBean>) = CitySelectFragment().apply {
            arguments = bundleOf("cityBeans" to ArrayList(cityBeans))
        }
    }
}
