/*
 * Checks that the main screen starts under Robolectric and shows its title.
 */
package com.lanvalor.wuche_shipper;

import android.widget.TextView;

import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // The server is set up before any activity is built, so requests sent while the screen
        // starts reach it.
        Net.server();
    }

    @Test
    public void starts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("货主", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
