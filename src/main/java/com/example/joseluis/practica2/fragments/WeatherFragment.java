/*
 * Shows the forecast for one place. onCreateView reads the place id from the "parameter" argument,
 * inflates the layout and starts a ShowWeather task. The task takes the forecast JSON from Buffer
 * under "weather" plus the id, or downloads it from the Controller URL, stores it in Buffer and
 * parses it through Controller, publishing progress along the way. onPostExecute then either shows
 * the message left in information as a Toast or fills the title card and the daily list from
 * Controller data.
 */
package com.example.joseluis.practica2.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;
import com.example.joseluis.practica2.view.main.Buffer;
import com.example.joseluis.practica2.view.main.DateAdapter;
import com.example.joseluis.practica2.view.weather.WeatherMainAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class WeatherFragment extends Fragment {
    private String placeId;
    String name;
    String province;
    /**
     * Holds the percentage sent to publishProgress; it is reset to 0 when the view is created,
     * when the task starts, on cancel and in onPostExecute.
     */
    private int loadingProgress = 0;
    String textoBuffer="no funciona";
    JSONObject json;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingProgress = 0;
        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws.
        String idLugar = getArguments().getString("parameter");
        final View view = inflater.inflate(R.layout.fragment_weather, container, false);
        // Calling asynctask for loading the forecast of the selected place
        new ShowWeather().execute(idLugar);

        return view;
    }

    private class ShowWeather extends AsyncTask<String, Integer, JSONObject> {
        /**
         * Holds either the result of Controller.parseJson or a network error string; onPostExecute
         * shows it as a Toast unless it is empty, and only then draws the forecast.
         */
        private String information="";
        /**
         * Kept as a field so the finally block can disconnect it on both the success and the
         * failure path.
         */
        HttpURLConnection c = null;
        @Override
        protected void onPreExecute() {
            loadingProgress = 0;
        }
        // Gets the forecast of the place from the buffer or, if it isn't there, from the network,
        // and parses it through the Controller.
        @Override
        protected JSONObject doInBackground(String... i) {
            placeId=i[0];

            // The "weather" prefix keeps forecasts apart from other Buffer entries. On a hit there
            // is no network call and the method returns null, so onPostExecute relies only on
            // information.
            if(Buffer.hasKey("weather"+placeId)){
                //Si tiene la clave, recuperar de memoria
                textoBuffer = "El buffer tiene la clave "+placeId+" = "+Buffer.getKey()+"...";
                information = Controller.parseJson(Buffer.recuperateJSON("weather"+placeId));

            } else{
                // If there isn't the key, fetch from network

                String url_string = Controller.getUrl(placeId);
                try {
                    URL u = new URL(url_string);
                    c = (HttpURLConnection) u.openConnection();
                    c.connect();
                    int status = c.getResponseCode();


                    // Any status other than 200 reads no body and leaves the network error
                    // message.
                    if (status == HttpURLConnection.HTTP_OK) {
                        // The increments add up as 19, 31, 42, 53, 64, 79, 90 and 99, and the last
                        // call forces 100.
                        publishProgress(loadingProgress += 19);
                        // Read from network
                        BufferedReader br = new BufferedReader(
                                new InputStreamReader(c.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        publishProgress(loadingProgress += 12);
                        publishProgress(loadingProgress += 11);
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        publishProgress(loadingProgress += 11);
                        br.close();
                        publishProgress(loadingProgress += 11);
                        // If the body is not a JSON object, the cast throws, and the catch below
                        // turns it into the network error message.
                        json = (JSONObject) new JSONTokener(sb.toString()).nextValue();
                        publishProgress(loadingProgress += 15);
                        // Saved before parsing, so opening the same place again takes the buffered
                        // copy.
                        Buffer.saveJSON("weather" + placeId, json);
                        publishProgress(loadingProgress += 11);
                        information = Controller.parseJson(json);
                        publishProgress(loadingProgress += 9);
                        publishProgress(loadingProgress = 100);
                        return json;

                    } else {
                        information=Controller.getContext().getResources().getString(R.string.network_error);
                    }
                } catch (Exception e) {
                    information=Controller.getContext().getResources().getString(R.string.network_error);
                } finally {
                    if (c != null) c.disconnect();
                }
                // Only the failure paths get here, because success returns above; the bar goes
                // back to 0.
                publishProgress(loadingProgress=0);
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Integer... progreso){
            // getView() can return null once the fragment's view is gone, so failures here are
            // printed instead of stopping the app.
            try{
            super.onProgressUpdate(progreso);
            int p=progreso[0];
            //changing progress bar
            final ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
            final TextView tv = (TextView) getView().findViewById(R.id.tv);
            progressBar.setProgress(p);
            tv.setText(p+"%");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        @Override
        protected void onCancelled() {
            loadingProgress = 0;
            final ProgressBar pb= (ProgressBar) getView().findViewById(R.id.progressBar);
            pb.setVisibility(View.GONE);
            super.onCancelled();
        }
        // If there is an error message it shows it in a Toast, otherwise it shows the forecast.
        @Override
        protected void onPostExecute(JSONObject json) {

            try {
            final ProgressBar pb= (ProgressBar) getView().findViewById(R.id.progressBar);
            loadingProgress = 0;
            final TextView tv= (TextView) getView().findViewById(R.id.tv);
            // Progress bar and percentage text are hidden on both the error path and the forecast
            // path.
            tv.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);

            if ((information!="")&(information!=null)) {
                Toast.makeText(getActivity(), information, Toast.LENGTH_SHORT).show();
                //Reinicia para que no siga creciendo el progreso
                tv.setText("");
            }
            else{

                //Obtiene nombre y provincia
                name = Controller.getName();
                province = Controller.getProvince();

                final CardView wt = (CardView) getView().findViewById(R.id.weather_title);
                wt.setVisibility(View.VISIBLE);
                final TextView tv2 = (TextView) getView().findViewById(R.id.tv2);

                // The title joins the forecast_title string with the name, a line break, then the
                // province_name string with the province.
                tv2.setText(getActivity().getResources().getString(R.string.forecast_title) + name + "\n" +
                        getActivity().getResources().getString(R.string.province_name) + province);

                final LinearLayout weatherMainLinearLayout = (LinearLayout) getView().findViewById(R.id.main_weather_linear_layout);
                //Array de listas
                List<List<List<String>>> listaDiaria = Controller.getListaDiaria3();

                List<List<String>> listaVariables;
                //Day adapter
                View dateView;
                //Main adapter
                View mainView;
                // Each entry of listaDiaria is one day: a DateAdapter view and then a
                // WeatherMainAdapter view built from that day's lists are appended, so dates and
                // forecasts alternate in the layout, with i passed as the position to both.
                for (int i =0;i<listaDiaria.size();i++) {
                    listaVariables = listaDiaria.get(i);//coger lista de cada indice
                    dateView = new DateAdapter(getActivity()).getView(i, null, weatherMainLinearLayout);
                    weatherMainLinearLayout.addView(dateView);

                    mainView = new WeatherMainAdapter(getActivity(), listaVariables).getView(i, null, weatherMainLinearLayout);
                    weatherMainLinearLayout.addView(mainView);
                }
            }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
