/*
 * Renders one forecast time slot as a view showing its time, its temperature with a degree sign,
 * and icons for precipitation, wind and sky. All values arrive as strings through the constructor
 * and are only read in getView, which parses the numeric ones and turns each range or sky code
 * into a mipmap resource. getCount reports zero items, so the view is produced by calling getView
 * directly, as WeatherMainAdapter does with the slot index as the position.
 */
package com.example.joseluis.practica2.view.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;

public class WeatherNewAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    String forecastTime;
    String precips;
    String sky;
    String temp;
    String wind;



    /**
     * Callers must pass sky before precips, which differs from the order the fields are declared
     * in.
     */
    public WeatherNewAdapter(Context context, String forecastTime, String sky, String precips, String temp, String wind){
        this.context=context;
        this.forecastTime=forecastTime;
        this.precips=precips;
        this.sky=sky;
        this.temp=temp;
        this.wind=wind;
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
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi;
        // convertview is not reused, and each call inflates a fresh weather_item attached to
        // viewGroup's layout parameters only.
        vi = inflater.inflate(R.layout.weather_item, viewGroup, false);



        // Odd positions get weather_elements and even positions get secondItemList, so adjacent
        // slots alternate colours; for example, position 3 is weather_elements and position 4 is
        // secondItemList.
        if(position%2==1){

            vi.setBackgroundColor(context.getResources().getColor(R.color.weather_elements));
        }else{
            vi.setBackgroundColor(context.getResources().getColor(R.color.secondItemList));
        }

        TextView time =  (TextView)vi.findViewById(R.id.timeView);
        TextView temperature = (TextView)vi.findViewById(R.id.temperatureView);
        ImageView precipitation = (ImageView)vi.findViewById(R.id.precipitationView);
        ImageView moduleValue = (ImageView)vi.findViewById(R.id.windModuleView);
        ImageView forecast = (ImageView)vi.findViewById(R.id.skyForecast);


        String timeString = Controller.getProperTime(forecastTime, 0);

        time.setText(timeString);
        temperature.setText(temp+"º");


        // precips must be numeric text: parseDouble throws NumberFormatException on other text and
        // NullPointerException on null.
        double precipDouble=Double.parseDouble(precips);

        // Ranges: below 0.1 is none, up to 5.0 is low, up to 16 is medium, up to 40 is high, and
        // anything above is alert; for example, 5.0 is low and 5.01 is medium.
        if(precipDouble<0.1){
            precipitation.setImageResource(R.mipmap.ic_drop_none);
        }else if(precipDouble<=5.0){
            precipitation.setImageResource(R.mipmap.ic_drop_low);
        }else if(precipDouble<=16){
            precipitation.setImageResource(R.mipmap.ic_drop_med);
        }else if(precipDouble<=40){
            precipitation.setImageResource(R.mipmap.ic_drop_high);
        }else{
            precipitation.setImageResource(R.mipmap.ic_drop_alert);
        }

        // Same pattern for wind: below 1 is none, up to 20 is low, up to 30 is medium, up to 70 is
        // high, and above 70 is alert; for example, 25 is medium.
        double windDouble=Double.parseDouble(wind);

        if(windDouble<1.0){
            moduleValue.setImageResource(R.mipmap.ic_wind_none);
        }else if(windDouble<=20){
            moduleValue.setImageResource(R.mipmap.ic_wind_low);
        }else if(windDouble<=30){
            moduleValue.setImageResource(R.mipmap.ic_wind_med);
        }else if(windDouble<=70){
            moduleValue.setImageResource(R.mipmap.ic_wind_high);
        }else{
            moduleValue.setImageResource(R.mipmap.ic_wind_alert);
        }

        int image = getSkyImage(sky);

        forecast.setImageResource(image);

        return vi;
    }

    /**
     * Case-sensitive lookup from a sky code to a mipmap id. Several codes share an icon:
     * MID_CLOUDS and CLOUDY use cloudy, FOG, MIST and FOG_BANK use fog, HIGH_CLOUDS and
     * PARTLY_CLOUDY use high cloud, and MELTED_SNOW and RAIN_HAIL use rain hail. Switching on a
     * null string throws NullPointerException.
     */
    public int getSkyImage(String argument){
        int resultado;
        switch(argument){
            case "SUNNY":
                resultado = R.mipmap.ic_sunny;
                break;
            case "MID_CLOUDS":
                resultado = R.mipmap.ic_cloudy;
                break;
            case "FOG":
                resultado = R.mipmap.ic_fog;
                break;
            case "SHOWERS":
                resultado = R.mipmap.ic_showers;
                break;
            case "OVERCAST_AND_SHOWERS":
                resultado = R.mipmap.ic_overcast_showers;
                break;
            case "INTERMITENT_SNOW":
                resultado = R.mipmap.ic_intermitent_snow;
                break;
            case "DRIZZLE":
                resultado = R.mipmap.ic_drizzle;
                break;
            case "RAIN":
                resultado = R.mipmap.ic_rain;
                break;
            case "SNOW":
                resultado = R.mipmap.ic_snow;
                break;
            case "STORMS":
                resultado = R.mipmap.ic_storms;
                break;
            case "MIST":
                resultado = R.mipmap.ic_fog;
                break;
            case "FOG_BANK":
                resultado = R.mipmap.ic_fog;
                break;
            case "HIGH_CLOUDS":
                resultado = R.mipmap.ic_high_cloud;
                break;
            case "CLOUDY":
                resultado = R.mipmap.ic_cloudy;
                break;
            case "WEAK_RAIN":
                resultado = R.mipmap.ic_weak_rain;
                break;
            case "WEAK_SHOWERS":
                resultado = R.mipmap.ic_weakshowers;
                break;
            case "OVERCAST":
                resultado = R.mipmap.ic_overcast;
                break;
            case "STORM_THEN_CLOUDY":
                resultado = R.mipmap.ic_storms_then_clouds;
                break;
            case "PARTLY_CLOUDY":
                resultado = R.mipmap.ic_high_cloud;
                break;
            case "MELTED_SNOW":
                resultado = R.mipmap.ic_rain_hail;
                break;
            case "RAIN_HAIL":
                resultado = R.mipmap.ic_rain_hail;
                break;
            // Any unmatched code, including a lowercase form of a listed one, falls back to the
            // launcher icon.
            default:
                resultado=R.mipmap.ic_launcher;

        }
        return resultado;

    }
}
