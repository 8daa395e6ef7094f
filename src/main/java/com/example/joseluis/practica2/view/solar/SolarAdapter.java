/*
 * Renders the solar component as one list item. getView inflates solar_item and fills its sunrise,
 * sunset and midday text views from the first three strings of the supplied list. Each time is
 * passed through Controller.getProperTime with mode 1 and prefixed with a label read from string
 * resources.
 */
package com.example.joseluis.practica2.view.solar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;

import java.util.List;

/**
 * Class that manages the items layout inflation for the solar component.
 */

public class SolarAdapter extends BaseAdapter {

    Context context;
    /**
     * Expected order is sunrise, sunset, midday at indices 0, 1 and 2; a list with fewer than
     * three entries makes getView throw IndexOutOfBoundsException.
     */
    List<String> solarInformation;
    LayoutInflater inflater;
    String [] sunriseArray;

    public SolarAdapter (Context context, List<String> solarInformation) {
        this.context = context;
        this.solarInformation = solarInformation;
    }

    @Override
    public int getCount() {
        // All three times share one card, so the adapter always exposes a single item.
        return 1;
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
        View solarView = inflater.inflate (R.layout.solar_item, viewGroup, false);
        TextView sunriseView = (TextView) solarView.findViewById(R.id.sunrise_text);
        TextView sunsetView = (TextView) solarView.findViewById(R.id.sunset_text);
        TextView middayView = (TextView) solarView.findViewById(R.id.midday_text);
        String sunrise = Controller.getProperTime(solarInformation.get(0), 1);
        // Label and time are joined with no separator, so any spacing must come from the string
        // resource.
        sunriseView.setText(context.getResources().getString(R.string.sunrise) + sunrise);
        String sunset = Controller.getProperTime(solarInformation.get(1), 1);
        sunsetView.setText(context.getResources().getString(R.string.sunset) + sunset);
        String midDay = Controller.getProperTime(solarInformation.get(2), 1);
        middayView.setText(context.getResources().getString(R.string.midday) + midDay);
        return solarView;
    }
}
