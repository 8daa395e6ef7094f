/*
 * Opens the solar screen for Vigo against the local server and checks the loaded layout. It then
 * points the app at a second server whose answer has an empty days list, and checks that the
 * screen shows the parse error and no cards.
 */
package com.example.joseluis.practica2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.joseluis.practica2.view.solar.Solar;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SolarTest extends AppHarness {

    @Test
    public void tappingAPlaceShowsTenDaysOfSunTimes() {
        // open runs the queued download on the paused background executor and then idles the main
        // looper, so the views read below are in their final state.
        Solar solar = open(tap(1, "Vigo"), Solar.class);

        assertEquals(View.GONE, solar.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, solar.findViewById(R.id.solar_title).getVisibility());
        assertTrue(((TextView) solar.findViewById(R.id.tv2)).getText().toString().endsWith("Vigo\n" + solar.getString(R.string.province_name) + "Pontevedra"));
        LinearLayout cards = (LinearLayout) solar.findViewById(R.id.linearLayoutCards);
        // Twenty children for ten days, one header and one card each, so the first day's card sits
        // at index 1.
        assertEquals(20, cards.getChildCount());
        View firstDay = cards.getChildAt(1);
        // Times keep their seconds, the HH:mm:ss form that getProperTime gives with mode 1.
        assertTrue(text(firstDay, R.id.sunrise_text).matches(solar.getString(R.string.sunrise) + "\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(firstDay, R.id.sunset_text).matches(solar.getString(R.string.sunset) + "\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(firstDay, R.id.midday_text).matches(solar.getString(R.string.midday) + "\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void anAnswerThatCannotBeReadShowsItsMessageAndNoCards() throws IOException {
        // a server that answers with no days at all
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 with one feature and "days":[], so the request succeeds and only
        // parsing can fail.
        broken.createContext("/", exchange -> {
            byte[] body = "{\"features\":[{\"properties\":{\"name\":\"Vigo\",\"province\":\"Pontevedra\",\"days\":[]}}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        broken.start();
        // Setting the proxy properties again sends the app's next request here rather than to the
        // harness's server. The @After method clears them.
        useProxy(broken);
        try {
            Solar solar = open(tap(1, "Vigo"), Solar.class);
            String toast = ShadowToast.getTextOfLatestToast();
            // Passing the toast as the assertion message shows its text if it does not match.
            assertTrue(toast, toast.startsWith("Primer catch") && toast.contains("JSONException"));
            assertEquals(0, ((LinearLayout) solar.findViewById(R.id.linearLayoutCards)).getChildCount());
            assertEquals(View.GONE, solar.findViewById(R.id.solar_title).getVisibility());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving this server listening.
            broken.stop(0);
        }
    }
}
