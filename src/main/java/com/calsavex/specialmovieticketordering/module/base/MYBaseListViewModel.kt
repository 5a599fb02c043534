package com.calsavex.specialmovieticketordering.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class MYBaseListViewModel(app: Application) : MYBaseViewModel(app) {
    val list = MutableLiveData<List<Any>>(emptyList())
    val loading = MutableLiveData(false)
    val empty = MutableLiveData(false)

    abstract suspend fun loadData(): List<Any>

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            val data = loadData()
            loading.value = false
            list.value = data
            empty.value = data.isEmpty()
        }
    }
}
