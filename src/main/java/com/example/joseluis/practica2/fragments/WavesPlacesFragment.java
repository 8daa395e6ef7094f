package com.example.joseluis.practica2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.tides.Waves;

//Se crea un fragment con una listView de las playas disponibles

public class WavesPlacesFragment extends Fragment {
    /**
     * Lists the place names for tides; tapping one opens the Waves activity with that place's
     * coordinates.
     */
    private String[] places;
    private ListView list;
    /**
     * Each new view replaces it. The listener reads list and intActivity from the instance that
     * created it.
     */
    private AdapterView.OnItemClickListener clickListener;
    private Intent intActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_waves_list, container, false);
        // One intent is reused for every tap; putExtra overwrites "wavesParameter" each time.
        intActivity = new Intent(getActivity(), Waves.class);
        places = Controller.getWavesPlaces();
        list = (ListView) view.findViewById(R.id.wavesList);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, places);
        list.setAdapter(adapter);
        //Lanzamos la activity con las playas cuando se pulsa la lsita
        clickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // The row text is the lookup key, so the names from getWavesPlaces must be ones
                // getCoords can resolve.
                String text = (String) list.getItemAtPosition(position);
                String latLong;
                latLong = Controller.getCoords(text);
                intActivity.putExtra("wavesParameter",latLong);
                startActivity(intActivity);
            }
        };
        list.setOnItemClickListener(clickListener);
        return view;
    }
}
