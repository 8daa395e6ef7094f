/*
 * Builds the tides card as a single list item. getView inflates tides_item and walks the flat list
 * in groups of three consecutive strings (time, state, height). For each group it asks a new
 * TidesAuxiliarAdapter for a row view and appends it to the card's LinearLayout.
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
 * Class that manages the items layout inflation for the tides component.
 * Its a dynamic view: one row is added for each tide (time, state and height).
 */

public class TidesAdapter extends BaseAdapter {
    Context context;
    /**
     * Flat list of triples: its size must be a multiple of three, otherwise reading j + 1 or j + 2
     * throws IndexOutOfBoundsException; an empty list yields a card with no rows.
     */
    List<String> tidesInformation;
    LayoutInflater inflater;

    public TidesAdapter (Context context,List<String> tidesInformation) {
        this.context = context;
        this.tidesInformation = tidesInformation;
    }


    @Override
    public int getCount() {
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
        View tidesView = inflater.inflate (R.layout.tides_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) tidesView.findViewById(R.id.linearLayout);
        for (int j = 0; j < tidesInformation.size(); j+=3) {
            String time = tidesInformation.get(j);
            String state = tidesInformation.get(j + 1);
            String height = tidesInformation.get(j + 2);
            TidesAuxiliarAdapter t = new TidesAuxiliarAdapter(context, time, state, height);
            // Passing j as the position lets the row pick its background by parity; j runs 0, 3,
            // 6, 9, giving even, odd, even, odd, so colours still alternate.
            View myView = t.getView(j, null, linearLayout);
            linearLayout.addView(myView);
        }



        return tidesView;
    }
}
