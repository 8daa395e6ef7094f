/*
 * Bare activity around SolarFragment. It copies the launching intent's "solarParameter" extra into
 * the fragment's "parameter" argument and places the fragment in the activity's content view.
 */
package com.example.joseluis.practica2.view.solar;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.joseluis.practica2.fragments.SolarFragment;

/**
 * Shows a SolarFragment for the place that the "solarParameter" extra names.
 */
public class Solar extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the fragment manager restores its
        // fragment, so adding another here would stack two.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("parameter", getIntent().getStringExtra("solarParameter"));
            SolarFragment fragment = new SolarFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
