package com.brasator.attendance;

import android.app.Activity;

import com.brasator.attendance.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: launches the launcher activity against the stand-in and prints the screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A launcher that finishes during setup has handed over to another activity, so launchNext
        // gives the screen actually shown.
        Activity shown = launcher.isFinishing() ? launchNext(launcher) : launcher;
        System.out.println("screen: " + shown.getClass().getSimpleName() + " - " + shown.getTitle());
        // The text of every view under the window is printed, so the output shows the screen's
        // content.
        for (String text : texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
