/*
 * Tests the tides screen end to end for Samil, and the rows and colours of a waves card built from
 * hand-made lists. It also covers the degree bands that pick a wave direction icon and how
 * parseTidesJson reports a day it cannot read. The last two call WavesAuxiliarAdapter and
 * Controller directly, with no request.
 */
package com.example.joseluis.practica2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.tides.Waves;
import com.example.joseluis.practica2.view.tides.WavesAdapter;
import com.example.joseluis.practica2.view.tides.WavesAuxiliarAdapter;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class TidesTest extends AppHarness {

    /**
     * The cast assumes the row's background was set as a plain colour. Any other drawable throws a
     * ClassCastException.
     */
    private int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void tappingABeachShowsThreeDaysOfTides() {
        Waves waves = open(tap(2, "Samil"), Waves.class);

        assertEquals(View.GONE, waves.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, waves.findViewById(R.id.waves_title).getVisibility());
        // Unlike the weather title, this one has no prefix before the beach name.
        assertEquals("Samil\n" + waves.getString(R.string.province_name) + "Pontevedra", ((TextView) waves.findViewById(R.id.tv2)).getText().toString());
        LinearLayout days = (LinearLayout) waves.findViewById(R.id.linear_layout);
        // Six children: a date header and a card for each of three days. The header comes first,
        // so index 1 is the first day's card.
        assertEquals(6, days.getChildCount());
        assertEquals(Controller.getDate(0), ((TextView) days.getChildAt(0)).getText().toString());
        LinearLayout rows = (LinearLayout) days.getChildAt(1).findViewById(R.id.linearLayout);
        // The server's curve has two semidiurnal terms and turns roughly four times a day, so a
        // day with fewer than three highs and lows would mean rows were lost.
        assertTrue(rows.getChildCount() >= 3);
        List<String> words = Arrays.asList(waves.getString(R.string.high_tides), waves.getString(R.string.low_tides));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertTrue(text(row, R.id.timeView).matches("\\d\\d:\\d\\d"));
            assertTrue(words.contains(text(row, R.id.state_view)));
            // The server rounds heights to two decimals, so 3.9 shows as "3.9 m". The pattern
            // accepts one or more digits after the point.
            assertTrue(text(row, R.id.tides_height).matches("\\d+\\.\\d+ m"));
        }
        // Rows alternate colours: row 0 uses secondItemList and row 1 uses waves_element.
        assertEquals(waves.getResources().getColor(R.color.secondItemList), background(rows.getChildAt(0)));
        assertEquals(waves.getResources().getColor(R.color.waves_element), background(rows.getChildAt(1)));
    }

    @Test
    public void theWavesCardShowsARowPerHourWithItsDirectionIcon() {
        // Six parallel lists with two hours each. Judging by what the second row shows, the first
        // list holds times, the third wind in km/h, the fourth height, the fifth direction in
        // degrees and the sixth temperature.
        List<List<String>> lists = Arrays.asList(
                Arrays.asList("2026-12-17T09:00:00+01", "2026-12-17T10:00:00+01"),
                Arrays.asList("200", "210"),
                Arrays.asList("12.5", "20.0"),
                Arrays.asList("1.5", "2.25"),
                Arrays.asList("300", "45"),
                Arrays.asList("14.1", "14.3"));
        // Position 0 builds one card holding a row for every entry of the lists.
        View card = new WavesAdapter(main, lists).getView(0, null, new LinearLayout(main));
        LinearLayout rows = (LinearLayout) card.findViewById(R.id.linearLayout);

        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        assertEquals("10:00", text(second, R.id.timeView));
        assertEquals("20.0 km/h", text(second, R.id.wind_module_text));
        assertEquals("2.25 m", text(second, R.id.height_view));
        assertEquals("14.3ºC", text(second, R.id.temperature_text));
        ImageView icon = (ImageView) second.findViewById(R.id.wave_image);
        // Direction 45 falls in the band from 21 to 60 degrees, which gives ic_225.
        assertEquals(R.mipmap.ic_225, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The second row takes the same waves_element colour as the second tide row.
        assertEquals(main.getResources().getColor(R.color.waves_element), background(second));
    }

    @Test
    public void waveDirectionsFallIntoTheirRanges() {
        // The nulls are enough here because only getWavesDirectionImage is called.
        WavesAuxiliarAdapter adapter = new WavesAuxiliarAdapter(main, null, null, null, null, null, null);
        // Traced bands: 0–20.9 gives ic_180, 21–60 gives ic_225, 61–100 gives ic_270, 150 gives
        // ic_315, 200 gives ic_360, 250 gives ic_45, 251–295 gives ic_90, 330 gives ic_135, and
        // 331–360 gives ic_180 again. 361 and -1 give 0, meaning no icon.
        String[] degrees = {"0", "20.9", "21", "60", "61", "100", "150", "200", "250", "251", "295", "330", "331", "360", "361", "-1"};
        int[] icons = {R.mipmap.ic_180, R.mipmap.ic_180, R.mipmap.ic_225, R.mipmap.ic_225, R.mipmap.ic_270, R.mipmap.ic_270,
                R.mipmap.ic_315, R.mipmap.ic_360, R.mipmap.ic_45, R.mipmap.ic_90, R.mipmap.ic_90, R.mipmap.ic_135,
                R.mipmap.ic_180, R.mipmap.ic_180, 0, 0};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(degrees[i], icons[i], adapter.getWavesDirectionImage(degrees[i]));
        }
    }

    @Test
    public void parseTidesJsonReturnsNullOrTheErrorOfTheFirstMissingDay() throws JSONException {
        // One day with a single high tide, repeated to build answers of three days and of two.
        String day = "{\"variables\":[{\"summary\":[{\"timeInstant\":\"2026-12-17T03:10:00+01\",\"state\":\"High tides\",\"height\":3.9}]}]}";
        String head = "{\"features\":[{\"properties\":{\"name\":\"Samil\",\"province\":\"Pontevedra\",\"days\":[";

        assertNull(Controller.parseTidesJson(new JSONObject(head + day + "," + day + "," + day + "]}}]}")));
        // Three days read gives three entries.
        assertEquals(3, Controller.getTidesInformation().size());

        // With only two days the read of the third fails. The JSONException text comes back as the
        // result, and the two days already read are kept: the list held 3 before and now holds 2,
        // so each call refills it instead of adding to it.
        String error = Controller.parseTidesJson(new JSONObject(head + day + "," + day + "]}}]}"));
        assertNotNull(error);
        assertTrue(error, error.contains("JSONException"));
        assertEquals(2, Controller.getTidesInformation().size());
    }
}
