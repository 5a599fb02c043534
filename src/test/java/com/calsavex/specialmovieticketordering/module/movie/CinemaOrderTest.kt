/*
 * Runs the movie-ticket screens under Robolectric against a local MovieApiServer that serves the
 * data in stubs/data/movie-data.json, following a booking from the cinema list through the seat
 * map to the order page. start() runs before each test: it starts the server, points the app at it
 * through the movie.api.url property and sets a fixed location. Each test then opens one fragment
 * inside FragmentContainerActivity with its arguments and waits for the server's data to load. It
 * taps RecyclerView rows and reads the next started activity's intent to check which screen and
 * which arguments follow.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieAddressBean
import com.calsavex.specialmovieticketordering.data.bean.SeatDataBean
import com.calsavex.specialmovieticketordering.data.bean.ShowBean
import com.calsavex.specialmovieticketordering.module.order.OrderFragment
import com.rainy.utils.getGson
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MovieApiServer
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CinemaOrderTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, started in
     * start() and stopped in stop().
     */
    private val server = MovieApiServer(Paths.get("stubs/data/movie-data.json"))
    /**
     * Today shifted by offset days: day(1) is tomorrow as yyyy-MM-dd, and day(0, "yyyyMMdd")
     * builds show ids and order numbers.
     */
    private fun day(offset: Int, format: String = "yyyy-MM-dd") =
        SimpleDateFormat(format).format(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time)

    @Before
    fun start() {
        // The port that start(0) returns goes into the base URL. This must be set before any
        // screen opens and makes requests.
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.start(0)}/")
        // A fixed position is set so that screens reading MyApplication.location have a value
        // without any location client running.
        MyApplication.location.value = AMapLocation(Location("gps").apply { latitude = 39.9087; longitude = 116.4590 })
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 10 s. Each round sleeps 10 ms for background HTTP threads, then advances the
     * paused main looper 20 ms so posted results reach the views. A condition that never holds
     * fails with "timed out" instead of hanging.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun <F : Fragment> open(intent: Intent): F {
        // setup() drives the activity through create, start and resume. The first fragment it
        // holds is returned, and the cast is unchecked, so a wrong type fails only where the
        // caller uses it.
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments[0] as F
    }

    /**
     * FragmentContainerActivity reads the fragment class name and the argument bundle from these
     * two extras.
     */
    private fun <F : Fragment> open(fragment: Class<F>, args: Bundle): F = open(Intent()
        .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentContainerActivity.EXTRA_ARGUMENTS, args))

    /** The screen the fragment opened last, and its arguments. */
    private fun next(from: Fragment): Intent {
        waitUntil { shadowOf(from.requireActivity()).peekNextStartedActivity() != null }
        // nextStartedActivity also consumes the intent, so a later next() waits for the following
        // one.
        return shadowOf(from.requireActivity()).nextStartedActivity
    }

    private fun Intent.args() = getBundleExtra(FragmentContainerActivity.EXTRA_ARGUMENTS)!!

    private fun list(f: Fragment, id: Int) = f.requireView().findViewById<RecyclerView>(id)

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(f: Fragment, id: Int) = (list(f, id).adapter as BindingListAdapter<T>).items

    private fun item(f: Fragment, id: Int, position: Int): View {
        // Scrolling first makes a row off screen get a view holder. Layout then runs on the
        // looper, hence the wait.
        list(f, id).scrollToPosition(position)
        waitUntil { list(f, id).findViewHolderForAdapterPosition(position) != null }
        return list(f, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(f: Fragment, id: Int, position: Int) {
        item(f, id, position).performClick()
        // Runs whatever the click posted before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the cinema list for movie 1 in city 110100 and returns once the first load has filled
     * rv_list.
     */
    private fun address() = open(MovieAddressFragment::class.java, Bundle().apply {
        putParcelable("cityBean", CityBean(110100, "北京"))
        putString("movieId", "1")
        putString("movieName", "星海归途")
    }).also { f -> waitUntil { items<MovieAddressBean>(f, R.id.rv_list).isNotEmpty() } }

    /**
     * The default show id is "a1-", today as yyyyMMdd, then "-1030", so it always names today's
     * show.
     */
    private fun seats(show: String = "a1-${day(0, "yyyyMMdd")}-1030") = open(CinemaSeatFragment::class.java,
        Bundle().apply { putString("cinemaName", "光影国际影城(国贸店)"); putString("showId", show) })
        .also { f -> waitUntil { f.seatList.isNotEmpty() } }

    private fun seatView(f: CinemaSeatFragment, position: Int) = item(f, R.id.rv_seat, position).findViewById<TextView>(R.id.tv_seat)

    @Test
    fun cinemasByDate() {
        val f = address()
        // Today's cinemas are expected in this order, so tapping position 1 must open
        // CinemaInfoFragment for cinema 102.
        assertEquals(listOf(101, 102, 103), items<MovieAddressBean>(f, R.id.rv_list).map { it.cinema_id })
        tap(f, R.id.rv_list, 1)
        val intent = next(f)
        assertEquals(CinemaInfoFragment::class.java.name, intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals(102, intent.args().getInt("cinemaId"))
    }

    @Test
    fun dateChangeReloads() {
        val f = address()
        // The second date tab is tomorrow. Cinema 102 has no show then, so the list shrinks to
        // two.
        tap(f, R.id.rv_time, 1)
        waitUntil { items<MovieAddressBean>(f, R.id.rv_list).size == 2 }
        assertEquals(listOf(101, 103), items<MovieAddressBean>(f, R.id.rv_list).map { it.cinema_id })
        assertEquals(day(1), f.viewModel.date.value)
    }

    @Test
    fun cinemaFilmsToShows() {
        val f = open(CinemaInfoFragment::class.java, Bundle().apply { putInt("cinemaId", 101) })
        // Cinema 101 shows two films, and the second row is movie 2.
        waitUntil { items<Any>(f, R.id.rv_list).size == 2 }
        assertEquals("光影国际影城(国贸店)", f.requireView().findViewById<TextView>(R.id.tv_title).text)
        tap(f, R.id.rv_list, 1)
        val args = next(f).args()
        assertEquals(listOf("光影国际影城(国贸店)", 2, 101), listOf(args.getString("cinemaName"), args.getInt("movieId"), args.getInt("cinemaId")))
    }

    @Test
    fun showsByDate() {
        val f = open(CinemaShowFragment::class.java, Bundle().apply {
            putString("cinemaName", "星河影院(三里屯店)"); putInt("movieId", 1); putInt("cinemaId", 102)
        })
        waitUntil { items<ShowBean>(f, R.id.rv_list).isNotEmpty() }
        assertEquals(listOf("11:20", "20:30"), items<ShowBean>(f, R.id.rv_list).map { it.show_time })
        tap(f, R.id.rv_list, 0)
        assertEquals("b1-${day(0, "yyyyMMdd")}-1120", next(f).args().getString("showId"))
        // The third date tab is day(2). The wait ends only when every listed show carries that
        // date.
        tap(f, R.id.rv_time, 2)
        waitUntil { items<ShowBean>(f, R.id.rv_list).map { it.show_date }.toSet() == setOf(day(2)) }
    }

    @Test
    fun seatChoiceWithCoupleSeat() {
        val f = seats()
        // Positions 42 and 43 form a couple seat (6排3座 and 6排4座), so tapping 43 selects both. 2排1座
        // at position 8 comes first in the text although it was tapped last.
        tap(f, R.id.rv_seat, 43)
        tap(f, R.id.rv_seat, 8)
        assertEquals("2排1座、6排3座、6排4座", f.viewModel.chosenSeats.value)
        assertTrue(seatView(f, 42).isActivated)
        assertEquals("♥6-3", seatView(f, 42).text.toString())
        // Tapping either half of the pair clears both.
        tap(f, R.id.rv_seat, 42)
        assertEquals("2排1座", f.viewModel.chosenSeats.value)
        assertFalse(seatView(f, 43).isActivated)
        // With the two lovestatus values swapped, tapping 43 still selects both halves, so the
        // pairing does not depend on which side carries which value.
        f.seatList[42].lovestatus = 2
        f.seatList[43].lovestatus = 1
        tap(f, R.id.rv_seat, 43)
        assertEquals("2排1座、6排3座、6排4座", f.viewModel.chosenSeats.value)
    }

    @Test
    fun soldSeatCannotBeChosen() {
        val f = seats()
        // Position 3 is sold: the tap changes neither the seat nor the chosen text, and its view
        // is disabled.
        tap(f, R.id.rv_seat, 3)
        assertFalse(f.seatList[3].selectStatus.get())
        assertEquals("", f.viewModel.chosenSeats.value)
        assertFalse(seatView(f, 3).isEnabled)
    }

    @Test
    fun areaPriceGoesToItsSeats() {
        val f = seats()
        // Seats 0 and 16 lie in areas with different prices. Each SeatDataBean sent on must carry
        // its own area's price.
        tap(f, R.id.rv_seat, 0)
        tap(f, R.id.rv_seat, 16)
        SubmitSeatOrderAction(f, "13800138000")()
        val seatData = getGson().fromJson(next(f).args().getString("seatData"), Array<SeatDataBean>::class.java)
        assertEquals(listOf("1排1座" to "39.00", "3排1座" to "49.00"), seatData.map { it.seat_no to it.price })
    }

    @Test
    fun orderPlacedReachesOrderPage() {
        val f = seats()
        tap(f, R.id.rv_seat, 42)
        // With the phone field empty, confirming keeps the dialog open and shows the phone_empty
        // toast. Only a filled-in number leads to the second dialog, which echoes the number.
        f.requireView().findViewById<TextView>(R.id.btn_buy).performClick()
        val phone = ShadowDialog.getLatestDialog()
        phone.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertTrue(phone.isShowing)
        assertEquals(f.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast())
        phone.findViewById<EditText>(R.id.et_input).setText("13800138000")
        phone.findViewById<TextView>(R.id.btn_confirm).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("核对您的购票的手机号为: 13800138000", confirm.findViewById<TextView>(R.id.tv_message).text)
        confirm.findViewById<TextView>(R.id.btn_confirm).performClick()
        // The intent is opened as its own activity to read the order text. The first order of the
        // day is numbered MT, today, then 00001.
        val order = open<OrderFragment>(next(f)).requireView().findViewById<TextView>(R.id.tv_order).text
        assertTrue(order.toString(), order.contains("MT${day(0, "yyyyMMdd")}00001") && order.contains("6排4座 ¥59.00"))
        assertTrue(f.requireActivity().isFinishing)
        // The booked seats are sold now: ordering them again fails and says so; a new seat map shows them sold.
        SubmitSeatOrderAction(f, "13800138000")()
        waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message)?.text?.contains("座位已售出") == true }
        // Each of the two submissions showed one loading AlertDialog, and both must be dismissed,
        // the failed one included.
        val loadings = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        assertTrue(loadings.size == 2 && loadings.none { it.isShowing })
        // A fresh seat map marks both halves of the couple seat with status Y, although only
        // position 42 was tapped.
        assertEquals(listOf("Y", "Y"), seats().seatList.subList(42, 44).map { it.status })
    }
}
