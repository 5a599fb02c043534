/*
 * Lists cinemas that show one film, filtered by city, area and date, and sends the device location
 * with the request. The bundle supplies the city and the film; cityId starts from the city's id,
 * areaId starts empty and date starts as today. loadData is called by the base list view model. It
 * reads these observables and the shared location, signs the parameters with the API token and
 * fetches the first page of 20. It returns an empty list when the response has no data.
 */
package com.calsavex.specialmovieticketordering.module.movie.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieAddressBean
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseListViewModel
import com.calsavex.specialmovieticketordering.util.SignUtil
import java.text.SimpleDateFormat
import java.util.Date

class MovieAddressViewModel(
    app: Application,
    bundle: Bundle,
    val api: MyApi
) : MYBaseListViewModel(app) {

    /**
     * Throws when the bundle lacks the city or the film id; the film name may be null.
     */
    val city = bundle.getParcelable<CityBean>("cityBean")!!
    val movieId = bundle.getString("movieId")!!
    val movieName = bundle.getString("movieName")
    //区域id
    val areaId = MutableLiveData<String>("")
    //日期
    val date = MutableLiveData<String>(SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())))
    //城市id
    val cityId = MutableLiveData<String>(city.cityId.toString())

    override suspend fun loadData(): List<MovieAddressBean> {
        val selectCity = cityId.value!!
        val selectArea = areaId.value!!
        val selectDate = date.value!!
        // Throws if no location has been published yet.
        val location = MyApplication.location.value!!

        // 请求参数
        val signParams = mapOf(
            "agent_id" to "YOUR_AGENT_ID",
            "app_id" to "YOUR_APP_ID",
            "page_size" to "20",
            "page" to "1",
            "film_id" to movieId,
            "city_id" to selectCity,
            "area_id" to selectArea,
            "date" to selectDate,
            "longitude" to location.longitude.toString(),
            "latitude" to location.latitude.toString()
        )

        val sign = SignUtil.getApiSign(MyApi.token, signParams)

        val result =
            api.getMovieAddress(
                "YOUR_AGENT_ID",
                "YOUR_APP_ID",
                20,
                1,
                movieId,
                selectCity,
                selectArea,
                selectDate,
                location.longitude.toString(),
                location.latitude.toString(),
                sign
            )
        return result.data?.data ?: ArrayList()
    }
}
