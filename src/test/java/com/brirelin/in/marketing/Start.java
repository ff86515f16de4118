package com.brirelin.in.marketing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): runs the app in Robolectric against the shop server stand-in,
 * opens the launcher screen on a phone-sized display, lets its lists load and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.server();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> !home.storeList.isEmpty() && !home.assignList.isEmpty());
        System.out.println("=== " + home.getClass().getSimpleName() + " (shop server at "
                + System.getProperty("marketing.mainurl") + ")\n" + AppRun.screen(home.getWindow().getDecorView()));
    }
}
