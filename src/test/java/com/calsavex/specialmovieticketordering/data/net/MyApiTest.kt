package com.calsavex.specialmovieticketordering.data.net

import com.calsavex.specialmovieticketordering.data.bean.SeatDataBean
import com.calsavex.specialmovieticketordering.util.SignUtil
import com.rainy.utils.getGson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.MovieApiServer
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date

/** MyApi against the stand-in server, signed as the view models sign. */
class MyApiTest {
    private val server = MovieApiServer(Paths.get("stubs/data/movie-data.json"))
    private lateinit var api: MyApi
    private val a = "YOUR_AGENT_ID"
    private val p = "YOUR_APP_ID"
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Before
    fun start() {
        api = MyApi.create("http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    private fun sign(vararg params: Pair<String, String>) =
        SignUtil.getApiSign(MyApi.token, mapOf("agent_id" to a, "app_id" to p, *params))

    @Test
    fun signRules() {
        val map = mapOf("b" to "2", "a" to "1", "c" to "")
        val sign = SignUtil.getApiSign("t", map)
        assertEquals(sign, SignUtil.getApiSign("t", map.toList().reversed().toMap()))
        assertTrue(sign.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(sign, SignUtil.getApiSign("t2", map))
        assertNotEquals(sign, SignUtil.getApiSign("t", map + ("c" to "3")))
        assertNotEquals(sign, SignUtil.getApiSign("t", map - "c"))
    }

    @Test
    fun citiesFilmsCinemasAndShows(): Unit = runBlocking {
        val cities = api.getCityList(a, p, sign()).data!!
        assertEquals(listOf("北京", "上海", "拉萨"), cities.map { it.cityName })
        assertEquals(listOf(1, 2, 3), api.getCityMovies(a, p, 110100, sign("city_id" to "110100")).data!!.map { it.film_id })
        // The film's cinemas of one area that day, nearest first from a point by cinema 103.
        val cinemas = api.getMovieAddress(a, p, 20, 1, "1", "110100", "110105", today, "116.31", "39.98", sign("page_size" to "20",
            "page" to "1", "film_id" to "1", "city_id" to "110100", "area_id" to "110105", "date" to today,
            "longitude" to "116.31", "latitude" to "39.98")).data!!.data
        assertEquals(listOf(102, 101), cinemas.map { it.cinema_id })
        val cinema = api.getCinemaMovies(a, p, 102, sign("cinemaid" to "102")).data!!
        assertEquals("星河影院(三里屯店)", cinema.cinema_name)
        assertEquals(listOf(1, 3), cinema.film_list.map { it.film_id })
        val shows = api.getCinemaShow(a, p, 101, 1, today, sign("cinemaid" to "101", "film_id" to "1", "date" to today)).data!!
        assertEquals(listOf("10:30", "14:10", "19:40"), shows.show_list.map { it.show_time })
    }

    @Test
    fun seatsOrdersAndRefusals(): Unit = runBlocking {
        val showId = "a1-" + SimpleDateFormat("yyyyMMdd").format(Date()) + "-1030"
        val map = api.getShowSeats(a, p, showId, sign("showid" to showId)).data!!
        assertEquals(8, map.column_count)
        assertEquals("Y", map.seat_list.first { it.seatId == "1-4" }.status)
        assertEquals(listOf(1, 2, 1), map.seat_list.filter { it.rowNo == 6 }.take(3).map { it.lovestatus })
        val seatData = getGson().toJson(map.seat_list.filter { it.seatId == "1-1" || it.seatId == "3-1" }
            .map { SeatDataBean(it.areaId, it.seatId, it.lovestatus, it.seatNo, it.columnNo, it.rowNo, "") })
        suspend fun submit() = api.submitOrder(a, p, "13800000000", showId, seatData,
            sign("phone" to "13800000000", "showid" to showId, "seat_data" to seatData))
        val order = submit().data!!
        assertTrue(order.order_number.isNotEmpty())
        val again = submit()
        assertEquals(MovieApiServer.SEAT_SOLD, again.code)
        assertNull(again.data)
        val badSign = api.getShowSeats(a, p, showId, sign("showid" to "other"))
        assertEquals(MovieApiServer.BAD_SIGN, badSign.code)
        assertNull(badSign.data)
    }
}
