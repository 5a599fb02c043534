package com.calsavex.specialmovieticketordering.module.movie

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.BR
import com.calsavex.specialmovieticketordering.data.bean.TimeBean
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.util.SignUtil
import java.text.SimpleDateFormat
import java.util.Calendar

const val AGENT_ID = "YOUR_AGENT_ID"
const val APP_ID = "YOUR_APP_ID"

/** The sign of a request made with the agent and app ids and [params]. */
fun apiSign(vararg params: Pair<String, String>) =
    SignUtil.getApiSign(MyApi.token, mapOf("agent_id" to AGENT_ID, "app_id" to APP_ID, *params))

/** The fragment's view model, made from the application, the fragment's arguments and the API. */
inline fun <reified VM : ViewModel> Fragment.apiViewModel(crossinline create: (Application, Bundle, MyApi) -> VM): VM =
    ViewModelProvider(this, viewModelFactory {
        initializer { create(requireActivity().application, requireArguments(), MyApi.create(requireContext())) }
    })[VM::class.java]

/** Inflates the screen's layout through its binding, which holds the view model. */
fun Fragment.bindView(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int, viewModel: ViewModel): View {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
    binding.setVariable(BR.page, this)
    binding.setVariable(BR.viewModel, viewModel)
    return binding.root
}

/** An adapter of [layoutId] items in the RecyclerView [id]; taps go to [listener]. */
fun <T> View.list(id: Int, layoutId: Int, listener: BindingListAdapter.OnItemClickListener<T>, orientation: Int = RecyclerView.VERTICAL): BindingListAdapter<T> {
    val adapter = BindingListAdapter(layoutId, BR.item, listener)
    val recycler = findViewById<RecyclerView>(id)
    recycler.layoutManager = LinearLayoutManager(context, orientation, false)
    recycler.adapter = adapter
    return adapter
}

/** Today and the next two days as yyyy-MM-dd, [selected] marked. */
fun dateRow(selected: String): MutableList<TimeBean> = (0..2).map {
    val date = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DATE, it) }.time)
    TimeBean(date, ObservableBoolean(date == selected))
}.toMutableList()
