package com.galreren.scilla.clo_android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void offlineStartWaitsThenShowsTheDashboardTiles() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        SplashScreen splashScreen = AppDriver.startApp();

        AppDriver.idle(2900);
        assertNull(shadowOf(splashScreen).getNextStartedActivity());
        AppDriver.idle(100);
        Activity dashboard = AppDriver.follow(splashScreen);

        assertTrue(dashboard instanceof MainActivity);
        assertTrue(splashScreen.isFinishing());
        assertTrue(AppDriver.texts(dashboard.getWindow().getDecorView()).containsAll(
                Arrays.asList("About Us", "Lessons", "Vocabulary Review", "Flashcards", "Login")));
        assertEquals(4, ((RecyclerView) dashboard.findViewById(R.id.dashboard_recyclerview)).getAdapter().getItemCount());
    }
}
