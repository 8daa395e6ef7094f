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
import com.example.joseluis.practica2.view.weather.Weather;

public class WeatherPlacesFragment extends Fragment {
    private AdapterView.OnItemClickListener clickListener;
    private ListView list;
    private String[] places;
    /**
     * One intent is reused for every click; putExtra replaces the previous "parameter" value.
     */
    private Intent intActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_weather_list, container, false);

        // Creating the intent for opening the Weather activity when an item is selected
        intActivity = new Intent(getActivity(), Weather.class);

        // Calling function for populating place list
        places = Controller.getPlaces();
        list = (ListView) view.findViewById(R.id.weatherList);

        // First param of the adaptor is the context
        final ArrayAdapter<String> adaptador = new ArrayAdapter<>(this.getActivity(), android.R.layout.simple_list_item_1, places);
        list.setAdapter(adaptador);

        clickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Logica de la transicion a la detallada
                String cityName = (String) list.getItemAtPosition(position);

                String placeId = Controller.getId(cityName);
                // "parameter" is the same key WeatherFragment reads from its arguments.
                intActivity.putExtra("parameter", placeId);
                startActivity(intActivity);

            }
        };
        // Setting the function listener to the list
        list.setOnItemClickListener(clickListener);

        return view;
    }
}
