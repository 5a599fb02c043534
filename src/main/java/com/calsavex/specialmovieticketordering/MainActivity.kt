package com.calsavex.specialmovieticketordering

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calsavex.specialmovieticketordering.module.home.HomePageFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HomePageFragment()).commit()
        }
    }

    /** Shows a screen in place of the current one, which is kept; back returns to it. */
    fun open(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(android.R.id.content)?.let { transaction.hide(it) }
        transaction.add(android.R.id.content, fragment).addToBackStack(null).commit()
    }
}
