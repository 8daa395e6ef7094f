/*
 * Launcher activity that creates the Controller with itself as context, sets the layout, and gives
 * the pager an adapter that builds one place-list fragment per tab. TITLES sets both the page
 * count and the tab labels, while getItem maps positions to fragment classes, so the two must stay
 * in the same order.
 */
package com.example.joseluis.practica2.view.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.fragments.SolarPlacesFragment;
import com.example.joseluis.practica2.fragments.WavesPlacesFragment;
import com.example.joseluis.practica2.fragments.WeatherPlacesFragment;

/**
 * Launcher: the three place lists (weather, solar, tides) as the pages of a ViewPager.
 */
public class MainActivity extends FragmentActivity {
    private static final int[] TITLES = {R.string.weather_tab, R.string.solar_tab, R.string.waves_tab};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Model reads its resources through the Controller's context when its class loads, so
        // the Controller must exist before any fragment touches it.
        new Controller(this);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet. It tags each fragment it adds "android:switcher:<pager
        // id>:<position>", which is how the tests find them.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new WeatherPlacesFragment();
                    case 1:
                        return new SolarPlacesFragment();
                    // Every position other than 0 and 1 lands here. With three titles that is only
                    // position 2, but a fourth title would add a second tides page.
                    default:
                        return new WavesPlacesFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
    }
}
