/*
 * Checks that the app's launch intent targets MainActivity. Once started and idled, the fragment
 * in the content container is HomePageFragment, with its view and its city label shown.
 */
package com.calsavex.specialmovieticketordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calsavex.specialmovieticketordering.module.home.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void launcherActivityShowsHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling lets work posted during setup run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment home = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(home instanceof HomePageFragment);
        assertTrue(home.requireView().isShown());
        assertTrue(home.requireView().findViewById(R.id.tv_city).isShown());
    }
}
