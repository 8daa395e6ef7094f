/*
 * Builds the waves card. getView inflates waves_item and reads six parallel lists from the outer
 * list. For each index of the time list it hands that index's values to a new WavesAuxiliarAdapter
 * and appends the returned row view to the card's LinearLayout.
 */
package com.example.joseluis.practica2.view.tides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.joseluis.practica2.R;

import java.util.List;

/**
 * Manages the generation of the dynamic views for the wave component.
 */
public class WavesAdapter extends BaseAdapter {
    Context context;
    /**
     * The outer list must hold at least six inner lists in the order time, wind direction, wind
     * module, wave height, wave direction, water temperature, and every inner list must be at
     * least as long as the time list.
     */
    List<List <String>> wavesInformation;
    LayoutInflater inflater;

    public WavesAdapter (Context context, List <List<String>> wavesInformation) {
        this.context = context;
        this.wavesInformation = wavesInformation;
    }


    @Override
    public int getCount() {
        // Reports zero items to any AdapterView; the card is built through getView alone.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wavesView = inflater.inflate (R.layout.waves_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) wavesView.findViewById(R.id.linearLayout);

        List <String> timeList = wavesInformation.get(0);
        List <String> windDirList = wavesInformation.get(1);
        List <String> windModList = wavesInformation.get(2);
        List <String> wavesHeightList = wavesInformation.get(3);
        List <String> wavesDirectionList = wavesInformation.get(4);
        List <String> waterTemperatureList = wavesInformation.get(5);
        // The time list sets the row count; because j steps by one, the position passed below
        // alternates odd and even, so row colours alternate.
        for (int j = 0; j < timeList.size(); j++) {
            String time = timeList.get(j);
            String windDir = windDirList.get(j);
            String windMod = windModList.get(j);
            String wavesHeight = wavesHeightList.get(j);
            String wavesDirection = wavesDirectionList.get(j);
            String waterTemperature = waterTemperatureList.get(j);
            WavesAuxiliarAdapter t = new WavesAuxiliarAdapter(context, time, windDir, windMod, wavesHeight, wavesDirection, waterTemperature);
            View myView = t.getView(j, null, linearLayout);
            linearLayout.addView(myView);
        }



        return wavesView;
    }
}
