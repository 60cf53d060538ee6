package com.galreren.scilla.clo_android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would and shows each screen it reaches (texts printed, PNGs under
 * target/screens). Run it with: mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() {
        Activity screen = AppDriver.startApp();
        AppDriver.show(screen, "1-splash");
        Activity next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            AppDriver.idle(100);
            next = AppDriver.follow(screen);
        }
        AppDriver.show(next, "2-dashboard");
    }
}
