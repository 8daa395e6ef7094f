/*
 * Bare activity around WeatherFragment. It passes the launching intent's "parameter" extra under
 * the same key as the fragment's argument and places the fragment in the activity's content view.
 */
package com.example.joseluis.practica2.view.weather;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.joseluis.practica2.fragments.WeatherFragment;

/**
 * Shows a WeatherFragment for the place that the "parameter" extra names.
 */
public class Weather extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the fragment manager restores its
        // fragment, so adding another here would stack two.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("parameter", getIntent().getStringExtra("parameter"));
            WeatherFragment fragment = new WeatherFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
