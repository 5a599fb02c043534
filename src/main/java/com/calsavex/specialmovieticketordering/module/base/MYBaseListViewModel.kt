/*
 * refresh runs the subclass's suspend loadData in viewModelScope and publishes its result to list
 * and empty.
 */
package com.calsavex.specialmovieticketordering.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class MYBaseListViewModel(app: Application) : MYBaseViewModel(app) {
    val list = MutableLiveData<List<Any>>(emptyList())
    val empty = MutableLiveData(false)

    abstract suspend fun loadData(): List<Any>

    fun refresh() {
        viewModelScope.launch {
            val data = loadData()
            // list is set before empty, so an observer of empty already finds the new list.
            list.value = data
            empty.value = data.isEmpty()
        }
    }
}
