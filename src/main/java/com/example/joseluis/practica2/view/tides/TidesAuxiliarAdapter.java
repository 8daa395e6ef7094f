package com.example.joseluis.practica2.view.tides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;

/**
 * Class that manages the dynamic view inflation. In this case it handles the proper display of the
 * information for each tides and its time.
 */

public class TidesAuxiliarAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String timeInstant;
    String state;
    String height;

    /**
     * Values are kept as received and only converted in getView.
     */
    public TidesAuxiliarAdapter(Context context, String timeInstant, String state, String height) {
        this.context = context;
        this.timeInstant = timeInstant;
        this.height = height;
        this.state = state;
    }

    /**
     * Processes the state item to the desired string shown to the user
     * @param state state string received from the JSON
     * @return desired string to be shown
     */
    private String getProperState(String state) {
        String properState;

        switch(state) {
            case "Low tides":
                properState = context.getResources().getString(R.string.low_tides);
                break;
            case "High tides":
                properState = context.getResources().getString(R.string.high_tides);
                break;
            default:
                properState = null;
        }

        return properState;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the caller adds the returned view to its parent.
        View tidesView = inflater.inflate (R.layout.tides_dynamic_item, viewGroup, false);
        //We give the square cardviews a different color depending on its position
        if(position%2 == 1) tidesView.setBackgroundColor(context.getResources().getColor(R.color.waves_element));
        else tidesView.setBackgroundColor(context.getResources().getColor(R.color.secondItemList));
        TextView timeView = (TextView) tidesView.findViewById(R.id.timeView);
        // getProperTime is called with 0 here, unlike the solar rows which pass 1.
        String properTime = Controller.getProperTime(timeInstant, 0);
        timeView.setText(properTime);
        TextView stateView = (TextView) tidesView.findViewById(R.id.state_view);
        String properState = getProperState(state);
        stateView.setText(properState);
        TextView tidesHeight = (TextView) tidesView.findViewById(R.id.tides_height);
        // Height is shown as received with " m" appended, e.g. "1.2" becomes "1.2 m".
        tidesHeight.setText(height + " m");

        return tidesView;
    }
}
