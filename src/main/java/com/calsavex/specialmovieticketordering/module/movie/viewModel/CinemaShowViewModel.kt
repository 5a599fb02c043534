/*
 * Loads the show list for one film at one cinema on the selected date. The base list view model
 * calls loadData, which signs the request parameters with the API token. It returns the server's
 * show list, or an empty list when the response has none.
 */
package com.calsavex.specialmovieticketordering.module.movie.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calsavex.specialmovieticketordering.data.bean.ShowBean
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseListViewModel
import com.calsavex.specialmovieticketordering.util.SignUtil
import java.text.SimpleDateFormat
import java.util.Date

class CinemaShowViewModel(app: Application, bundle: Bundle, val api: MyApi) :
    MYBaseListViewModel(app) {

    val movieId = bundle.getInt("movieId")
    val cinemaId = bundle.getInt("cinemaId")
    val cinemaName = bundle.getString("cinemaName")!!
    //日期
    val date = MutableLiveData<String>(SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())))


    override suspend fun loadData(): List<ShowBean> {
        // The signed values mirror the request arguments below, with the ids turned into strings.
        val map = mapOf(
            "agent_id" to "YOUR_AGENT_ID",
            "app_id" to "YOUR_APP_ID",
            "cinemaid" to cinemaId.toString(),
            "film_id" to movieId.toString(),
            "date" to date.value!!
        )
        val sign = SignUtil.getApiSign(MyApi.token, map)
        val showResult =
            api.getCinemaShow("YOUR_AGENT_ID", "YOUR_APP_ID", cinemaId, movieId, date.value!!, sign)
        return showResult.data?.show_list ?: ArrayList()
    }
}
