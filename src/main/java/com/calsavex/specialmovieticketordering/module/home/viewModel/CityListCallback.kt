/*
 * Wraps a list callback so that it runs only when the delivered city list is non-null.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.calsavex.specialmovieticketordering.data.bean.CityBean

class CityListCallback(private val success: (List<CityBean>) -> Unit) {
    operator fun invoke(list: List<CityBean>?) {
        list?.let { success(it) }
    }
}
