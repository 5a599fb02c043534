/*
 * Runs the home flows end to end under Robolectric. A local MovieApiServer on a free port serves
 * stubs/data/movie-data.json, and the app finds it through the movie.api.url system property.
 * Location comes from a shadowed LocationManager with GPS enabled, and the Geocoder shadow turns
 * any position into one fixed city. launch() records each controller so tearDown can close the
 * activities before the server stops. waitFor polls while idling the main looper, since replies
 * arrive off the main thread.
 */
package com.calsavex.specialmovieticketordering.module.home

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calsavex.specialmovieticketordering.MainActivity
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.R
import com.calsavex.specialmovieticketordering.data.db.MovieDao
import com.calsavex.specialmovieticketordering.module.movie.MoviePageFragment
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.MovieApiServer
import java.nio.file.Paths
import java.util.Locale

/** The home screens from the launcher activity, against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeTest.CityGeocoder::class])
class HomeTest {
    /**
     * Applies to every Geocoder in these tests: any coordinates give one address with the fixed
     * locality, which the home screen then shows as its city.
     */
    @Implements(Geocoder::class)
    class CityGeocoder {
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { locality = "北京市" })
    }

    private val server = MovieApiServer(Paths.get("stubs/data/movie-data.json"))
    private val app = RuntimeEnvironment.getApplication()
    private val lm = app.getSystemService(LocationManager::class.java)
    private val started = mutableListOf<ActivityController<out Activity>>()
    private val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = 1 }

    @Before
    fun setUp() {
        // start(0) binds a free port and returns it; the URL is set here, before any activity is
        // launched.
        System.setProperty("movie.api.url", "http://127.0.0.1:${server.start(0)}/")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The location lives on the application class across tests, so each test resets it to null
        // and starts unlocated.
        MyApplication.location.value = null
    }

    @After
    fun tearDown() {
        // Each started activity is paused, stopped and destroyed, then the server is stopped.
        started.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and idling the main looper each round so results
     * posted from background threads are delivered.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <A : Activity> launch(c: ActivityController<A>): A = c.setup().get().also {
        started += c
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    private fun tapItem(rv: RecyclerView, i: Int) {
        // A RecyclerView binds no view holders until measured and laid out; a 1000x2000 layout
        // gives the item room to bind.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that the last tap opened through the navigator. */
    private fun next(from: Activity): FragmentActivity =
        launch(Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(from).nextStartedActivity))

    private fun home(): MainActivity {
        // A last known fix set before launch lets the screen locate at once. The helper returns
        // only once movies are listed.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val home = launch(Robolectric.buildActivity(MainActivity::class.java))
        waitFor { list(home, R.id.rv_movie).adapter!!.itemCount > 0 }
        return home
    }

    private fun picker(home: MainActivity): CitySelectFragment {
        home.findViewById<View>(R.id.tv_city).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the city label adds the picker as the last fragment in the activity's manager.
        return home.supportFragmentManager.fragments.last() as CitySelectFragment
    }

    @Test
    fun locatesThenShowsCityAndItsMovies() {
        val home = launch(Robolectric.buildActivity(MainActivity::class.java))
        val city = home.findViewById<TextView>(R.id.tv_city)
        // With no fix, the label keeps its initial text and no location is stored.
        assertEquals("尚未定位", city.text.toString())
        assertNull(MyApplication.location.value)
        // The city list is there before any position, loaded once.
        val page = home.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MoviePageFragment
        waitFor { page.cityBeans.size == 3 }

        // The simulated fix is geocoded to the fixed city. The label updates, the location is
        // stored and movies for that city load.
        shadowOf(lm).simulateLocation(fix)
        waitFor { list(home, R.id.rv_movie).adapter!!.itemCount > 0 }
        assertEquals("北京市", city.text.toString())
        assertEquals(116.4, MyApplication.location.value!!.longitude, 1e-9)
        assertEquals(3, list(home, R.id.rv_movie).adapter!!.itemCount)
        // Still 3 after locating, matching the comment above: the list is not fetched again.
        assertEquals(3, page.cityBeans.size)
    }

    @Test
    fun pickingACityWithoutMoviesShowsNone() {
        val home = home()
        val picker = picker(home)
        assertEquals("当前定位：北京市", picker.requireView().findViewById<TextView>(R.id.tv_located_city).text.toString())

        // Position 2 is a city with no movies in the data, so the movie list empties and the empty
        // view shows.
        tapItem(picker.requireView().findViewById(R.id.rv_city), 2)
        waitFor { list(home, R.id.rv_movie).adapter!!.itemCount == 0 }
        assertEquals("拉萨", home.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_empty).visibility)
        // The picker locates again; a fix in the same city keeps the picked one.
        val before = MyApplication.location.value
        picker(home)
        // Reopening the picker requests a new fix; a new location object shows it arrived.
        waitFor { MyApplication.location.value !== before }
        home.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("拉萨", home.findViewById<TextView>(R.id.tv_city).text.toString())
    }

    @Test
    fun tappedMovieIsKeptAndReadBack() {
        val home = home()
        // Tapping the first movie opens its info screen and saves it locally with city_id 110100.
        tapItem(list(home, R.id.rv_movie), 0)
        val info = next(home)
        assertEquals("星海归途", info.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(110100, MovieDao(app).queryByFilmId(1)!!.single().city_id)

        val page = info.supportFragmentManager.fragments.single() as MovieInfoFragment
        var found = false
        // Film 99 is not in the data, so the callback never runs and nothing is saved.
        page.viewModel.queryMovie(99) { found = true }
        assertTrue(!found && MovieDao(app).queryByFilmId(99)!!.isEmpty())
    }

    @Test
    fun openedSearchResultIsKept() {
        val home = home()
        home.findViewById<View>(R.id.tv_search).performClick()
        val search = next(home)
        search.findViewById<EditText>(R.id.et_keyword).setText("长街")
        // Typing the keyword alone starts the search, and one result comes back.
        waitFor { list(search, R.id.rv_search).adapter!!.itemCount == 1 }

        tapItem(list(search, R.id.rv_search), 0)
        // Opening the result saves film 2 and starts the info screen, named by the fragment extra.
        assertEquals("长街少年", MovieDao(app).queryByFilmId(2)!!.single().film_name)
        assertEquals(MovieInfoFragment::class.java.name, shadowOf(search).nextStartedActivity.getStringExtra("fragment"))
    }
}
