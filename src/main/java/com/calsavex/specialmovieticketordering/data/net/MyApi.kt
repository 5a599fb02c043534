/*
 * Declares the movie-ticket HTTP API for Retrofit as suspend functions, each returning the
 * server's ApiResult envelope, and builds the client in its companion. Lookups are GET calls with
 * query parameters, and placing an order is a form-encoded POST. Callers must compute sign from
 * token and the call's other values before each call, since no part of this interface adds it.
 */
package com.calsavex.specialmovieticketordering.data.net

import android.content.Context
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.ApiResult
import com.calsavex.specialmovieticketordering.data.bean.CinemaInfoBean
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieAddressBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.data.bean.OrderInfo
import com.calsavex.specialmovieticketordering.data.bean.PageBean
import com.calsavex.specialmovieticketordering.data.bean.ShowListBean
import com.calsavex.specialmovieticketordering.data.bean.ShowSeatBean
import com.rainy.utils.getGson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The movie-ticket API. Every call carries `sign` = SignUtil.getApiSign(token, the other values by name). */
interface MyApi {
    @GET("city/list")
    suspend fun getCityList(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String, @Query("sign") sign: String
    ): ApiResult<List<CityBean>>

    @GET("movie/list")
    suspend fun getCityMovies(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String,
        @Query("city_id") cityId: Int, @Query("sign") sign: String
    ): ApiResult<List<MovieBean>>

    /**
     * Results come in pages, chosen by page and page_size. The longitude and latitude sent here
     * are the point each returned distance is measured from.
     */
    @GET("movie/cinemas")
    suspend fun getMovieAddress(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String,
        @Query("page_size") pageSize: Int, @Query("page") page: Int,
        @Query("film_id") filmId: String, @Query("city_id") cityId: String, @Query("area_id") areaId: String,
        @Query("date") date: String, @Query("longitude") longitude: String, @Query("latitude") latitude: String,
        @Query("sign") sign: String
    ): ApiResult<PageBean<MovieAddressBean>>

    @GET("cinema/films")
    suspend fun getCinemaMovies(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String,
        @Query("cinemaid") cinemaId: Int, @Query("sign") sign: String
    ): ApiResult<CinemaInfoBean>

    /**
     * Unlike the other ids, the query names cinemaid and showid have no underscore, and they must
     * stay spelled that way for the server to read them.
     */
    @GET("cinema/show")
    suspend fun getCinemaShow(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String,
        @Query("cinemaid") cinemaId: Int, @Query("film_id") filmId: Int, @Query("date") date: String,
        @Query("sign") sign: String
    ): ApiResult<ShowListBean>

    /**
     * Returns one show's details together with its seat map, as Seat objects whose status and
     * lovestatus mark sold seats and couple seats.
     */
    @GET("show/seats")
    suspend fun getShowSeats(
        @Query("agent_id") agentId: String, @Query("app_id") appId: String,
        @Query("showid") showId: String, @Query("sign") sign: String
    ): ApiResult<ShowSeatBean>

    /**
     * FormUrlEncoded is required for the Field parameters, which travel in the request body rather
     * than the URL. seat_data is one text field, so the chosen seats must be turned into a string
     * before the call.
     */
    @FormUrlEncoded
    @POST("order/submit")
    suspend fun submitOrder(
        @Field("agent_id") agentId: String, @Field("app_id") appId: String,
        @Field("phone") phone: String, @Field("showid") showId: String, @Field("seat_data") seatData: String,
        @Field("sign") sign: String
    ): ApiResult<OrderInfo>

    /**
     * token is read once, when the companion is first used; a property set after that is not seen.
     */
    companion object {
        /** The signing secret; system property movie.api.token, the server's default otherwise. */
        val token: String = System.getProperty("movie.api.token", "YOUR_API_TOKEN")

        /** Base URL: system property movie.api.url, else the string resource api_base_url. */
        fun create(context: Context): MyApi =
            create(System.getProperty("movie.api.url") ?: context.getString(R.string.api_base_url))

        // Retrofit rejects a base URL that does not end in '/', and the relative paths above
        // resolve against it. The Gson from getGson turns the JSON bodies into the beans.
        fun create(baseUrl: String): MyApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .build()
            .create(MyApi::class.java)
    }
}
