/*
 * Builds one row of the waves card. The constructor stores the strings for one time slot, and
 * getView inflates waves_dynamic_item and colours it by position parity. It shows the time through
 * Controller.getProperTime with mode 0, wave height in metres, water temperature in degrees
 * Celsius and wind speed in km/h. The wave direction icon comes from getWavesDirectionImage.
 */
package com.example.joseluis.practica2.view.tides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;

/**
 * Class that manages the creation of the dynamic views.
 */

public class WavesAuxiliarAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Raw values as received from the caller; formatting happens only in getView.
     */
    String time;
    String windDir;
    String windMod;
    String wavesHeight;
    String wavesDirection;
    String waterTemperature;

    public WavesAuxiliarAdapter(Context context, String time, String windDir, String windMod, String wavesHeight, String wavesDirection, String waterTemperature) {
        this.context = context;
        this.time = time;
        this.windDir = windDir;
        this.windMod = windMod;
        this.wavesHeight = wavesHeight;
        this.wavesDirection = wavesDirection;
        this.waterTemperature = waterTemperature;
    }

    /**
     * This method returns the image drawable to be shown depending on the input of the waves direction.
     * @param wavesDir direction of the waves.
     * @return Drawable for that specific direction.
     */
    public int getWavesDirectionImage (String wavesDir) {
        int imageIdentifier = 0;
        // Parsing throws NumberFormatException for a non-numeric string; intValue truncates toward
        // zero, so "20.9" becomes 20.
        Double d = new Double(wavesDir);
        int dir = d.intValue();
        //Ranges for the waves directions
        if (dir <=60 & dir > 20) {
            imageIdentifier = R.mipmap.ic_225;
        }
        else if (dir <=100 & dir > 60) {

            imageIdentifier = R.mipmap.ic_270;
        }
        else if (dir <=150 & dir > 100) {
            imageIdentifier = R.mipmap.ic_315;

        }
        else if (dir <=200 & dir > 150) {
            imageIdentifier = R.mipmap.ic_360;

        }
        else if (dir <=250 & dir > 200) {

            imageIdentifier = R.mipmap.ic_45;
        }
        else if (dir <=295 & dir > 250) {
            imageIdentifier = R.mipmap.ic_90;

        }
        else if (dir <=330 & dir > 295) {

            imageIdentifier = R.mipmap.ic_135;

        }
        else if ((dir <=360 & dir > 330) | (dir <=20 & dir >=0)) {

            imageIdentifier = R.mipmap.ic_180;
        }
        // Values below 0 or above 360 match no band and return 0, which setImageResource then
        // receives unchanged.
        return imageIdentifier;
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
        View wavesView = inflater.inflate (R.layout.waves_dynamic_item, viewGroup, false);
        // Odd positions get waves_element and even positions get secondItemList, so colours
        // alternate as the caller increments position.
        if(position%2 == 1) wavesView.setBackgroundColor(context.getResources().getColor(R.color.waves_element));
        else wavesView.setBackgroundColor(context.getResources().getColor(R.color.secondItemList));
        TextView timeView = (TextView) wavesView.findViewById(R.id.timeView);
        String properTime = Controller.getProperTime(time, 0);
        timeView.setText(properTime);
        TextView heightView = (TextView) wavesView.findViewById(R.id.height_view);
        // Units are appended as literal text, not taken from resources.
        heightView.setText(wavesHeight + " m");
        TextView tempView = (TextView) wavesView.findViewById(R.id.temperature_text);
        tempView.setText(waterTemperature + "ºC");
        TextView windView = (TextView) wavesView.findViewById(R.id.wind_module_text);
        windView.setText(windMod + " km/h");
        ImageView imageView = (ImageView) wavesView.findViewById(R.id.imageView);
        ImageView imageView2 = (ImageView) wavesView.findViewById(R.id.imageView2);
        ImageView waveImage = (ImageView) wavesView.findViewById(R.id.wave_image);
        waveImage.setImageResource(getWavesDirectionImage(wavesDirection));


        return wavesView;
    }
}
