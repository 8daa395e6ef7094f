/*
 * Shows every forecast time slot inside one list row. getView inflates weather_main_item and reads
 * five parallel lists from listaVariables in a fixed order: times, precipitation, sky,
 * temperature, wind. For each index it builds a WeatherNewAdapter from that slot's values and
 * appends the resulting view to the row's LinearLayout, so all slots stack inside a single item.
 */
package com.example.joseluis.practica2.view.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.joseluis.practica2.R;

import java.util.List;

public class WeatherMainAdapter extends BaseAdapter {


    LayoutInflater inflater;
    Context context;
    List<List<String>> listaVariables;


    public WeatherMainAdapter(Context context,List<List<String>>listaVariables){
        this.context=context;
        this.listaVariables=listaVariables;
    }


    @Override
    public int getCount() {
        // Reporting one item makes the list draw exactly one row, and that row holds all time
        // slots.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi;
        // A new row is inflated on each call and convertView is ignored, so the LinearLayout
        // starts empty and slots are not appended twice.
        vi = inflater.inflate(R.layout.weather_main_item, parent, false);

        LinearLayout linearLayout = (LinearLayout)vi.findViewById(R.id.weatherLinearLayout);

        // listaVariables needs at least five lists in this order, and each list must be at least
        // as long as forecastTime, because the loop reads every list at the same index.
        List<String> forecastTime = listaVariables.get(0);
        List<String> precips = listaVariables.get(1);
        List<String> sky = listaVariables.get(2);
        List<String> temp = listaVariables.get(3);
        List<String> wind = listaVariables.get(4);

        for(int i=0;i<forecastTime.size();i++){

            WeatherNewAdapter weatherNewAdapter = new WeatherNewAdapter(context,forecastTime.get(i),sky.get(i),precips.get(i),temp.get(i),wind.get(i));

            // The slot index is passed as the position, which the inner adapter uses to alternate
            // background colours.
            View nuevo =weatherNewAdapter.getView(i,null,linearLayout);
            linearLayout.addView(nuevo);

        }


        return vi;
    }
}
