/*
 * Hosts the app's screens in the window's content area. On first creation it shows the home page
 * and asks for location permission if it is missing. Once a permission is granted, it runs the
 * home page's locate again. open stacks later screens over the current one.
 */
package com.calsavex.specialmovieticketordering

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calsavex.specialmovieticketordering.module.home.HomePageFragment
import com.calsavex.specialmovieticketordering.module.home.viewModel.HomePageViewModel

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores its fragments, and
        // replacing again would build a second home page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HomePageFragment()).commit()
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
        }
    }

    // Once the user allows it, locate again: the first try could not reach the position.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any granted entry counts, so being allowed only coarse location is enough to locate
        // again.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) HomePageViewModel.get(this).locate()
    }

    /** Shows a screen in place of the current one, which is kept; back returns to it. */
    fun open(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding instead of removing keeps the earlier screen's view and state alive.
        supportFragmentManager.findFragmentById(android.R.id.content)?.let { transaction.hide(it) }
        transaction.add(android.R.id.content, fragment).addToBackStack(null).commit()
    }
}
