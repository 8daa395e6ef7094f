/*
 * Bare activity around WavesFragment. It copies the launching intent's "wavesParameter" extra into
 * the fragment's "parameter" argument and places the fragment in the activity's content view.
 */
package com.example.joseluis.practica2.view.tides;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.joseluis.practica2.fragments.WavesFragment;

/**
 * Shows a WavesFragment for the place that the "wavesParameter" extra names.
 */
public class Waves extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the fragment manager restores its
        // fragment, so adding another here would stack two.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("parameter", getIntent().getStringExtra("wavesParameter"));
            WavesFragment fragment = new WavesFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
