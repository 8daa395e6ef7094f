/*
 * Checks that the three tabs list the places and beaches from the app's string arrays, in order.
 * It then checks that tapping a row starts the matching detail activity, passing the place's id
 * under that activity's own extra key.
 */
package com.example.joseluis.practica2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.joseluis.practica2.view.solar.Solar;
import com.example.joseluis.practica2.view.tides.Waves;
import com.example.joseluis.practica2.view.weather.Weather;

import org.junit.Test;

public class MainActivityTest extends AppHarness {

    @Test
    public void startsWithThePlaceListsAndATapOpensThePlace() {
        String[] places = main.getResources().getStringArray(R.array.places);
        assertArrayEquals(places, rows(page(0)));
        assertArrayEquals(places, rows(page(1)));
        assertArrayEquals(main.getResources().getStringArray(R.array.waves_places), rows(page(2)));

        // tap returns the started intent without running the activity. The expected ids are the
        // ones the local server maps to Lugo, Vigo and Samil, which is why the detail tests that
        // open these intents get an answer.
        Intent weather = tap(0, "Lugo");
        assertEquals(Weather.class.getName(), weather.getComponent().getClassName());
        assertEquals("71940", weather.getStringExtra("parameter"));
        Intent solar = tap(1, "Vigo");
        assertEquals(Solar.class.getName(), solar.getComponent().getClassName());
        assertEquals("71956", solar.getStringExtra("solarParameter"));
        Intent tides = tap(2, "Samil");
        assertEquals(Waves.class.getName(), tides.getComponent().getClassName());
        assertEquals("1000258", tides.getStringExtra("wavesParameter"));
    }
}
