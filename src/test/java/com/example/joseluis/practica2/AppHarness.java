package com.example.joseluis.practica2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.joseluis.practica2.view.main.Buffer;
import com.example.joseluis.practica2.view.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Arrays;

import meteogalicia.MeteoGaliciaServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app as a person does: MainActivity, a page, a tap, the detail activity, its download
 * answered by the API replacement in stubs/ (started here, reached through the JVM proxy setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected HttpServer server;
    protected MainActivity main;
    private PausedExecutorService background;

    @Before
    public void startReplacement() throws IOException {
        Buffer.removeData();
        server = MeteoGaliciaServer.start(0);
        useProxy(server);
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void stopReplacement() {
        server.stop(0);
        background.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    protected static void useProxy(HttpServer proxy) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of MainActivity's page (0 weather, 1 solar, 2 tides), shown as a swipe would. */
    protected ListView page(int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        idle();
        return (ListView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /** The place names that a list shows, in order. */
    protected static String[] rows(ListView list) {
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = (String) list.getItemAtPosition(i);
        return rows;
    }

    /** The text of the TextView id inside view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row that shows place on the given page: the intent that the tap starts. */
    protected Intent tap(int position, String place) {
        ListView list = page(position);
        shadowOf(list).performItemClick(Arrays.asList(rows(list)).indexOf(place));
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the activity of intent and waits for its download task to finish. */
    protected <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        background.runAll();
        idle();
        return activity;
    }

    /** Starts the activity of intent and leaves it before its download task ends, then lets the task end. */
    protected void leaveBeforeTheAnswer(Intent intent, Class<? extends Activity> type) {
        Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
        background.runAll();
        idle();
    }
}
