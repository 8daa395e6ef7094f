/*
 * Tests the weather screen: the forecast layout for Lugo, a reopen served from the buffer with the
 * server down, and the network error for an unknown id or a stopped server. It also checks that
 * leaving a screen before its request fails crashes nothing. Direct calls to WeatherNewAdapter and
 * Controller then cover the icon bands and time cutting.
 */
package com.example.joseluis.practica2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.solar.Solar;
import com.example.joseluis.practica2.view.tides.Waves;
import com.example.joseluis.practica2.view.weather.Weather;
import com.example.joseluis.practica2.view.weather.WeatherNewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WeatherTest extends AppHarness {

    /**
     * Each test builds a new activity, so views are looked up again every time rather than cached.
     */
    private LinearLayout days(Weather weather) {
        return (LinearLayout) weather.findViewById(R.id.main_weather_linear_layout);
    }

    private String title(Weather weather) {
        return ((TextView) weather.findViewById(R.id.tv2)).getText().toString();
    }

    @Test
    public void tappingAPlaceShowsItsForecast() {
        Weather weather = open(tap(0, "Lugo"), Weather.class);

        assertEquals(View.GONE, weather.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, weather.findViewById(R.id.tv).getVisibility());
        assertEquals(View.VISIBLE, weather.findViewById(R.id.weather_title).getVisibility());
        // The title joins forecast_title, the name, a newline, province_name and the province, all
        // as the server returns them.
        assertEquals(weather.getString(R.string.forecast_title) + "Lugo\n" + weather.getString(R.string.province_name) + "Lugo", title(weather));
        // 48 hours from now touch three days: a date header, then a row of hourly cells, each
        assertEquals(6, days(weather).getChildCount());
        // Child 2 is the second day's header, so it shows Controller.getDate(1).
        assertEquals(Controller.getDate(1), ((TextView) days(weather).getChildAt(2)).getText().toString());
        LinearLayout cells = (LinearLayout) days(weather).getChildAt(3).findViewById(R.id.weatherLinearLayout);
        // The middle of the three days lies fully inside the 48-hour window, so its row holds all
        // 24 hourly cells starting from 00:00.
        assertEquals(24, cells.getChildCount());
        // Since cells start at 00:00, index 12 is the 12:00 cell.
        View noon = cells.getChildAt(12);
        assertEquals("12:00", text(noon, R.id.timeView));
        // The server rounds temperatures to one decimal, and the cell adds "º".
        assertTrue(text(noon, R.id.temperatureView).matches("\\d+\\.\\dº"));
        assertTrue(((ImageView) noon.findViewById(R.id.skyForecast)).getDrawable() != null);

        Weather vigo = open(tap(0, "Vigo"), Weather.class);
        assertTrue(title(vigo).contains("Vigo\n"));
    }

    @Test
    public void reopeningAPlaceReadsTheBufferWithNoRequest() {
        Intent lugo = tap(0, "Lugo");
        open(lugo, Weather.class);
        server.stop(0);

        Weather again = open(lugo, Weather.class);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(6, days(again).getChildCount());
        assertTrue(title(again).contains("Lugo\n"));
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorAndNoCards() {
        // answered other than 200: the replacement knows no such place
        Weather unknown = open(new Intent(main, Weather.class).putExtra("parameter", "prueba"), Weather.class);
        // The server answers 404 for the unknown id "prueba", and that shows the same
        // network_error toast as a server that does not answer.
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, days(unknown).getChildCount());
        assertEquals(View.GONE, unknown.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.weather_title).getVisibility());

        // no answer at all: the server is down
        ShadowToast.reset();
        server.stop(0);
        Weather down = open(tap(0, "Lugo"), Weather.class);
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, days(down).getChildCount());
        assertEquals(View.GONE, down.findViewById(R.id.tv).getVisibility());
    }

    @Test
    public void leavingAScreenBeforeItsRequestFailsCrashesNothing() {
        // With the server stopped, each download fails only after its activity is destroyed. The
        // test passes if none of the three screens throws.
        server.stop(0);
        leaveBeforeTheAnswer(tap(0, "Lugo"), Weather.class);
        leaveBeforeTheAnswer(tap(1, "Lugo"), Solar.class);
        leaveBeforeTheAnswer(tap(2, "Samil"), Waves.class);
    }

    private int icon(View cell, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so each icon can
        // be compared with an R.mipmap id.
        return shadowOf(((ImageView) cell.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cellIconsFollowThePrecipitationAndWindBandsAndTheSkyCode() {
        // Band edges shown: precipitation 0.05 has no drop, 0.1 is low, 5.01 medium, 40 high and
        // 40.5 alert. Wind 0.5 has none, 1 is low, 20.5 medium, 70 high and 70.5 alert. MIST and
        // FOG_BANK share ic_fog, and an unknown sky code falls back to ic_launcher.
        String[][] cases = {
                // precipitation, wind, sky, and the drop, wind and sky icons they give
                {"0.05", "0.5", "SUNNY"}, {"0.1", "1", "MIST"}, {"5.01", "20.5", "RAIN"},
                {"40", "70", "FOG_BANK"}, {"40.5", "70.5", "NO_SUCH_CODE"}};
        int[][] icons = {
                {R.mipmap.ic_drop_none, R.mipmap.ic_wind_none, R.mipmap.ic_sunny},
                {R.mipmap.ic_drop_low, R.mipmap.ic_wind_low, R.mipmap.ic_fog},
                {R.mipmap.ic_drop_med, R.mipmap.ic_wind_med, R.mipmap.ic_rain},
                {R.mipmap.ic_drop_high, R.mipmap.ic_wind_high, R.mipmap.ic_fog},
                {R.mipmap.ic_drop_alert, R.mipmap.ic_wind_alert, R.mipmap.ic_launcher}};
        LinearLayout row = new LinearLayout(main);
        for (int i = 0; i < cases.length; i++) {
            // The constructor takes sky, precipitation and wind at different positions from the
            // case array, hence the reordered indexes.
            View cell = new WeatherNewAdapter(main, "2026-12-17T09:00:00+01", cases[i][2], cases[i][0], "7.5", cases[i][1])
                    .getView(i, null, row);
            assertEquals(cases[i][0], icons[i][0], icon(cell, R.id.precipitationView));
            assertEquals(cases[i][1], icons[i][1], icon(cell, R.id.windModuleView));
            assertEquals(cases[i][2], icons[i][2], icon(cell, R.id.skyForecast));
        }
    }

    @Test
    public void properTimeCutsHoursAndMinutesOrSeconds() {
        // Mode 0 keeps hours and minutes, mode 1 adds seconds, and the date and UTC offset are
        // dropped in both cases.
        assertEquals("09:05", Controller.getProperTime("2026-12-17T09:05:42+01", 0));
        assertEquals("09:05:42", Controller.getProperTime("2026-12-17T09:05:42+01", 1));
    }
}
